package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

/**
 * Subclasses are plain classes, so two instances of the same kind are equal only if they are the
 * same object.
 */
sealed class LoadState(
    /**
     * The id of the video the action is for.
     */
    val message: String
) : BaseState() {
    class Unknown(message: String) : LoadState(message)
    class Stopped(message: String) : LoadState(message)
    class Pending(message: String) : LoadState(message)
    class Loading(message: String) : LoadState(message)
    class Failed(message: String, val error: Throwable) : LoadState(message)
    class Idle(message: String) : LoadState(message)
    class Input(message: String, val value: String?) : LoadState(message)
    class Empty(message: String) : LoadState(message)
    class Ready(message: String) : LoadState(message)
    class Progress(message: String, val count: Int) : LoadState(message)
    class Cancelled(message: String) : LoadState(message)
    class Position(message: String, val position: Int) : LoadState(message)
    class UserLoaded(message: String, val user: User?) : LoadState(message)
}
