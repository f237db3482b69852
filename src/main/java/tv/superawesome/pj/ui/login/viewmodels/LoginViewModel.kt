/*
 * Derives what the login screen shows from a single `LoginFormState`: the loading visibilities,
 * whether login is enabled, the password toggle label and a combined error message. The error
 * message is built by mapping the username result, the password result and the login error each to
 * a string resource. Each resource is then resolved, empty strings are dropped, and the rest are
 * joined with newlines.
 */
package tv.superawesome.pj.ui.login.viewmodels

import android.content.Context
import android.view.View
import tv.superawesome.pj.ui.AppResources.StringResources
import tv.superawesome.pj.ui.common.helpers.validator.InputError
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult
import tv.superawesome.pj.ui.common.state.LoginFormState
import tv.superawesome.api.user.error.UserErrors

internal data class LoginViewModel(
    private val context: Context,
    private val state: LoginFormState
) {
    /**
     * While loading, the button becomes INVISIBLE, which keeps its layout space, and the image is
     * shown. Otherwise the image is GONE and takes no space.
     */
    val loginButtonVisibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
    val imageVisibility = if (state.isLoading) View.VISIBLE else View.GONE

    /**
     * True only when both results are `Valid`; an `InvalidInput` result on either field disables
     * login.
     */
    val isLoginEnabled: Boolean get() {
        val (username, password) = state.output
        return username is ValidationResult.Valid && password is ValidationResult.Valid
    }

    val isPasswordVisible: Boolean get() {
        return state.isShowingPassword
    }

    val passwordToggleText: String get() {
        val resId = if (state.isShowingPassword) {
            StringResources.popjam_login_hide_password
        }
        else {
            StringResources.popjam_login_show_password
        }
        return context.resources.getString(resId)
    }

    /**
     * For example, a username that is too short plus a `UserErrors` with `badCredentials` set
     * gives the too-short message and the bad-credentials message on two lines.
     */
    val errorText: String get() {
        val (username, password) = state.output

        val usernameRes = getUsernameErrorRes(username)
        val passwordRes = getPasswordErrorRes(password)
        val errorRes = getLoginErrorRes(state.error)

        return listOf(
            usernameRes,
            passwordRes,
            errorRes
        ).map {
            context.resources.getString(it)
        }.filter {
            it.isNotEmpty()
        }.joinToString("\n")
    }

    /**
     * The `when` covers both `InputError` cases; any result that is not `InvalidInput` maps to the
     * empty-string resource.
     */
    private fun getUsernameErrorRes(username: ValidationResult): Int {
        return if (username is ValidationResult.InvalidInput) {
            when (username.reason) {
                InputError.length -> StringResources.auth_error_username_too_short
                InputError.shape -> StringResources.auth_error_username_invalid
            }
        }
        else StringResources.generic_empty_string
    }

    private fun getPasswordErrorRes(password: ValidationResult): Int {
        return if (password is ValidationResult.InvalidInput) {
            when (password.reason) {
                InputError.length -> StringResources.auth_error_password_too_short
                InputError.shape -> StringResources.auth_error_password_invalid
            }
        }
        else StringResources.generic_empty_string
    }

    /**
     * `badCredentials` is checked before `userBanned`, so it wins if both are set. Any other
     * `UserErrors` or non-null `Throwable` gives the generic network error, and null gives the
     * empty-string resource.
     */
    private fun getLoginErrorRes(loginError: Throwable?): Int {
        return when (loginError) {
            is UserErrors -> when {
                loginError.badCredentials -> StringResources.auth_error_bad_credentials
                loginError.userBanned -> StringResources.auth_error_user_banned
                else -> StringResources.network_error_generic
            }
            is Throwable -> StringResources.network_error_generic
            else -> StringResources.generic_empty_string
        }
    }
}
