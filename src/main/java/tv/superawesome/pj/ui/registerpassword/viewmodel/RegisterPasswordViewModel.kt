/*
 * Turns password and config state into values ready for the register-password screen:
 * visibilities, texts, the face icon and button state. The view builds a new one for each render
 * and reads all strings through the given Context. It keeps no state of its own beyond the two
 * state slices it receives.
 */
package tv.superawesome.pj.ui.registerpassword.viewmodel

import android.content.Context
import android.view.View
import tv.superawesome.api.user.error.UserErrors
import tv.superawesome.pj.ui.AppResources
import tv.superawesome.pj.ui.common.helpers.validator.InputError
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.PasswordState

data class RegisterPasswordViewModel(
        private val context: Context,
        private val passwordState: PasswordState,
        private val configState: ConfigState
) {

    /** Show / hide the continue button */
    val continueButtonVisibility: Int = if (passwordState.isLoading) {
        // INVISIBLE keeps the button's layout space while it is hidden, whereas the throbber below
        // uses GONE and takes no space when idle.
        View.INVISIBLE
    } else {
        View.VISIBLE
    }

    /** Show / hide the throbber */
    val throbberVisibility: Int = if (!passwordState.isLoading) {
        View.GONE
    } else {
        View.VISIBLE
    }


    /** Create top text with content */
    fun getTopText(): String {
        // The minimum length fills the string's format argument; for example, a minLength of 8 is
        // inserted into the top text.
        val minLength = configState.config.passwordRules.minLength
        return context.resources.getString(AppResources.StringResources.popjam_register_password_top_text, minLength)
    }

    /** Computes the face icon based on state */
    fun getFaceIcon(): Int {
        // A null output, or any result type not listed, falls to the else branch and shows the
        // empty icon.
        return when (passwordState.output) {
            is ValidationResult.Valid ->
                AppResources.DrawableResources.ico_face_smile
            is ValidationResult.Submitted ->
                AppResources.DrawableResources.vanilla_indicator_loading
            is ValidationResult.InvalidInput,
            is ValidationResult.VerificationFailed ->
                AppResources.DrawableResources.ico_face_error
            else -> AppResources.DrawableResources.ico_empty
        }
    }

    /** Are we displaying the password in clear text or not? */
    val isPasswordShown: Boolean
        get() = passwordState.isShowingPassword

    /** Fetch the toggle button text from resources */
    fun getToggleText(): String {
        return context.resources.getString(when (passwordState.isShowingPassword) {
            true -> AppResources.StringResources.popjam_register_password_hide_password
            false -> AppResources.StringResources.popjam_register_password_show_password
        })
    }

    /** Is the password valid? */
    fun isPasswordValid() = passwordState.output is ValidationResult.Valid

    /** Computes the error text to be displayed */
    fun getErrorText(): String {
        // Both mappers return a resource id in every case, and strings that resolve to empty are
        // dropped. A too-short password plus a taken username gives two lines joined by a newline,
        // and no errors gives an empty string.
        return listOf(
                mapValidationError(passwordState.output),
                mapNetworkError(passwordState.error)
        ).map { context.resources.getString(it) }
                .filter { it.isNotEmpty() }
                .joinToString("\n")
    }

    private fun mapValidationError(validation: ValidationResult?): Int =
            when (validation) {
                is ValidationResult.InvalidInput ->
                    when (validation.reason) {
                        // The inner when is an expression without else, so it must cover every
                        // InputError value or compilation fails.
                        InputError.length -> AppResources.StringResources.auth_error_password_too_short
                        InputError.shape -> AppResources.StringResources.auth_error_password_invalid
                    }
                else -> AppResources.StringResources.generic_empty_string
            }

    private fun mapNetworkError(error: Throwable?): Int =
            when (error) {
                null -> AppResources.StringResources.generic_empty_string
                is UserErrors -> when {
                    // usernameAlreadyTaken is checked first, so when both flags are set only that
                    // message is shown.
                    error.usernameAlreadyTaken -> AppResources.StringResources.auth_error_username_already_taken
                    error.userBanned -> AppResources.StringResources.auth_error_user_banned
                    else -> AppResources.StringResources.network_error_generic
                }
                else -> AppResources.StringResources.network_error_generic
            }
}
