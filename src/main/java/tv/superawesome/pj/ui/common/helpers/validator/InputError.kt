/*
 * Reasons InputValidator.validate rejects non-empty input; length is checked first, so a short
 * input reports length.
 */
package tv.superawesome.pj.ui.common.helpers.validator

enum class InputError {
    shape,
    length
}
