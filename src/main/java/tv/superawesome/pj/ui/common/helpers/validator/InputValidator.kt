package tv.superawesome.pj.ui.common.helpers.validator

import tv.superawesome.api.session.SessionState
import tv.superawesome.api.session.request.SessionRequestCallbacks

/**
 * Validator to ensure an input is valid.
 */
class InputValidator(private val service: SessionRequestCallbacks?) {

    /**
     * Function to validate an input. It gets the validation rules and the input, and returns a
     * result.
     */
    fun validate(input: String): (Pair<String, Int>) -> ValidationResult {
        return { pair: Pair<String, Int> ->
            val regex: String = pair.first
            val minLength: Int = pair.second
            // Checked first, so empty input gives Empty, never a length error.
            if (input.count() == 0) {
                ValidationResult.Empty()
            } else {
                // The regex must match the whole input, not just part of it.
                val matches = input.matches(Regex(regex))
                // Length wins over shape: with minimum 3, a two-character input reports length
                // even when the regex also fails.
                if (input.count() < minLength) ValidationResult.InvalidInput(InputError.length)
                else if (!matches) ValidationResult.InvalidInput(InputError.shape)
                else ValidationResult.Valid()
            }
        }
    }

    /**
     * Reports the input as submitted, then has the service verify it.
     */
    fun submit(input: String): ((ValidationResult) -> Unit) -> Unit {
        return { callback: (ValidationResult) -> Unit ->
            callback(ValidationResult.Submitted())
            val completion = verificationCallback(callback)
            // Without a service, Submitted is the only result ever sent.
            service?.checkUsername(input, completion)
        }
    }

    /**
     * Maps the service's answer to a validation result; a missing answer counts as an error.
     */
    private fun verificationCallback(callback: (ValidationResult) -> Unit): (SessionState?, Throwable?) -> Unit {
        return { result: SessionState?, _: Throwable? ->
            val output = if (result != null) {
                // Allowed is checked before available, so a name both disallowed and taken reports
                // forbidden.
                if (!result.allowed) ValidationResult.VerificationFailed(VerifyError.forbidden)
                else if (!result.available) ValidationResult.VerificationFailed(VerifyError.duplicated)
                else ValidationResult.Verified()
            } else {
                ValidationResult.VerificationFailed(VerifyError.error)
            }
            callback(output)
        }
    }
}
