/*
 * Loaded user, any load error and a timestamp that defaults to zero.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

data class UserState(
    val user: User? = null,
    val error: Throwable? = null,
    val timestamp: Long = 0L
) : State
