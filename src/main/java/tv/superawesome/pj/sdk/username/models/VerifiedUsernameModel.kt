/*
 * Gson fills this from the JSON keys available and allowed, and the service hands it back as a
 * SessionState.
 */
package tv.superawesome.pj.sdk.username.models

import com.google.gson.annotations.SerializedName

import tv.superawesome.api.session.SessionState

data class VerifiedUsernameModel(
    @SerializedName("available") override val available: Boolean = false,
    @SerializedName("allowed") override val allowed: Boolean = false
) : SessionState
