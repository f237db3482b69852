/*
 * Immutable snapshot of a two-field form: the raw inputs paired with their validation results,
 * plus loading, password-visibility and error; the defaults describe an empty, idle form.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

data class LoginFormState(
    val error: Throwable? = null,

    val input: Pair<String, String> = Pair("",""),
    val output: Pair<ValidationResult, ValidationResult> = Pair(ValidationResult.Empty(),ValidationResult.Empty()),

    val isLoading: Boolean = false,
    val isShowingPassword: Boolean = false,
) : State
