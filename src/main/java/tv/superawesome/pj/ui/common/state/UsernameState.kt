/*
 * Username text, an optional randomInput and the validation output, empty by default.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

data class UsernameState(
    val input: String = "",
    val randomInput: String? = null,
    val output: ValidationResult = ValidationResult.Empty()
): State
