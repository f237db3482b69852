package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.Settings2

/**
 * Subclasses are plain classes, so two instances of the same kind are equal only if they are the
 * same object.
 */
sealed class LoadState : BaseState() {
    class Unknown : LoadState()
    class Stopped : LoadState()
    class Pending : LoadState()
    class Loading : LoadState()
    class Failed : LoadState() {
        val error: Throwable? = null
    }
    class Idle : LoadState()
    class Input : LoadState() {
        val value: String? = null
    }
    class Empty : LoadState()
    class Ready : LoadState()
    class Progress : LoadState() {
        val count: Int = 0
    }
    class Cancelled : LoadState()
    class Position : LoadState() {
        val position: Int = 0
    }
    class UserLoaded : LoadState() {
        val user: Settings2? = null
    }

    /**
     * Nothing assigns this, so it is null for every subclass.
     */
    val message: String? = null
}
