/*
 * Service verification failures: forbidden if not allowed, duplicated if unavailable, error on no
 * result.
 */
package tv.superawesome.pj.ui.common.helpers.validator

enum class VerifyError {
    forbidden,
    duplicated,
    error
}
