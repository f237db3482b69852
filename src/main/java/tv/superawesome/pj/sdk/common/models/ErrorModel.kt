/*
 * Error body read from JSON that is itself a Throwable, so parseError can return it directly as
 * the error. Each flag defaults to false when its key is absent. Three of the flags and the
 * message satisfy the UserErrors interface, and the rest are extra fields.
 */
package tv.superawesome.pj.sdk.common.models

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.user.error.UserErrors

data class ErrorModel(

        @SerializedName("userBanned")
        override val userBanned: Boolean = false,

        @SerializedName("usernameAlreadyTaken")
        override val usernameAlreadyTaken: Boolean = false,

        @SerializedName("usernameForbidden")
        val usernameForbidden: Boolean = false,

        @SerializedName("badCredentials")
        override val badCredentials: Boolean = false,

        @SerializedName("validationError")
        val validationError: Boolean = false,

        @SerializedName("usernameValidationError")
        val usernameValidationError: Boolean = false,

        @SerializedName("passwordValidationError")
        val passwordValidationError: Boolean = false,

        @SerializedName(value = "message", alternate = ["error"])
        override val message: String? = null

): Throwable(), UserErrors
