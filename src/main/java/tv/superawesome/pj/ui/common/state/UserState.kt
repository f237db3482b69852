package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.Settings2

/**
 * All defaults give a state with no user, no error and timestamp zero.
 */
data class UserState(
    val user: Settings2? = null,
    val error: Throwable? = null,
    val timestamp: Long = 0L
) : State
