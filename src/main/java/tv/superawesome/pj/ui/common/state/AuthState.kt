package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

/**
 * Success may carry both a null user and a non-null error.
 */
sealed class AuthState : BaseState() {
    class Success(
        val userId: String,
        val user: User?,
        val error: Throwable?,
        val timestamp: Long): AuthState()
    class Failure(val userId: String, val error: Throwable?): AuthState()
}
