/*
 * Outcomes of InputValidator: validate gives Empty, InvalidInput or Valid, while submit gives
 * Submitted at once, then VerificationFailed or Verified.
 */
package tv.superawesome.pj.ui.common.helpers.validator

/**
 * Validation Result
 */
sealed class ValidationResult {
    class Empty : ValidationResult()
    class InvalidInput(val reason: InputError) : ValidationResult()
    class Valid : ValidationResult()
    class Submitted : ValidationResult()
    class VerificationFailed(val reason: VerifyError) : ValidationResult()
    class Verified : ValidationResult()
}
