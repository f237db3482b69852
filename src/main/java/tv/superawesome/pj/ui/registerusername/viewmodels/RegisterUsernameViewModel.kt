/*
 * Maps username and config state to what the registration screen shows: title, error text,
 * indicator icon, continue-button state and any random username. Each getter reads the state the
 * instance was built with. Text getters resolve string resources through the context, so the view
 * builds a new instance on each render.
 */
package tv.superawesome.pj.ui.registerusername.viewmodels

import android.content.Context
import tv.superawesome.pj.ui.R
import tv.superawesome.pj.ui.common.helpers.validator.InputError
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult
import tv.superawesome.pj.ui.common.helpers.validator.VerifyError
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.UsernameState

data class RegisterUsernameViewModel(
    private val context: Context,
    private val configState: ConfigState,
    private val usernameState: UsernameState,
) {

    fun getRandomInput(): String? {
        return usernameState.randomInput
    }

    fun getTopText(): String {
        // For example, a maxLength of 16 puts 15 into the title string.
        val userLimit = configState.config.usernameConfig.maxLength - 1
        return context
            .resources
            .getString(R.string.popjam_register_username_top_text, userLimit)
    }

    /**
     * Any result not listed, such as a locally Valid input still awaiting verification, shows the
     * empty icon.
     */
    fun getIndicatorIcon(): Int = when (usernameState.output) {
        is ValidationResult.Submitted ->
            R.drawable.vanilla_indicator_loading
        is ValidationResult.InvalidInput,
        is ValidationResult.VerificationFailed ->
            R.drawable.ico_face_error
        is ValidationResult.Verified ->
            R.drawable.ico_face_smile
        else ->
            R.drawable.ico_empty
    }

    fun isContinueEnabled(): Boolean {
        // Continue unlocks only after verification succeeds; local validation alone is not enough.
        return usernameState.output is ValidationResult.Verified
    }

    fun getErrorText() : String {
        val errorResId = getErrorResId(usernameState.output)
        return context.resources.getString(errorResId)
    }

    /**
     * The inner whens have no else branch, so each must cover every reason value. Any other result
     * maps to the empty string resource, which clears the error text.
     */
    private fun getErrorResId(state: ValidationResult): Int = when (state) {
        is ValidationResult.InvalidInput -> when (state.reason) {
            InputError.length -> R.string.auth_error_username_too_short
            InputError.shape -> R.string.auth_error_username_invalid
        }
        is ValidationResult.VerificationFailed -> when (state.reason) {
            VerifyError.forbidden -> R.string.auth_error_username_not_allowed
            VerifyError.duplicated -> R.string.auth_error_username_already_taken
            VerifyError.error -> R.string.network_error_generic
        }
        else -> R.string.generic_empty_string
    }
}
