package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

/**
 * UserLoaded may carry both a null user and a non-null error.
 */
sealed class AuthState : BaseState() {
    class UserLoaded(
        val userId: String,
        val user: User?,
        val error: Throwable?,
        val timestamp: Long): AuthState()
    class FollowToggled(val userId: String, val error: Throwable?): AuthState()
}
