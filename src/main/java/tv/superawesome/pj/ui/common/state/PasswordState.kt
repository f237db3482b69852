package tv.superawesome.pj.ui.common.state

import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

// Holds the state for the `Password` input.
data class PasswordState(
    val input: String = "",
    val output: ValidationResult = ValidationResult.Empty(),
    val isLoading: Boolean = false,
    val isShowingPassword: Boolean = false,
    val error: Throwable? = null,
) : State
