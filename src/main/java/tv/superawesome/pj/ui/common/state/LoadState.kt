/*
 * Per-video status cases as a sealed hierarchy, where every case carries the video id in the
 * shared base field and some add a payload such as an error, input text, a count, a position or a
 * loaded user.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

sealed class LoadState(
    /**
     * The id of the video the action is for.
     */
    val videoId: String
) : BaseState() {
    class Unknown(videoId: String) : LoadState(videoId)
    class Stopped(videoId: String) : LoadState(videoId)
    class Pending(videoId: String) : LoadState(videoId)
    class Loading(videoId: String) : LoadState(videoId)
    /**
     * Only this case requires a non-null error.
     */
    class Failed(videoId: String, val error: Throwable) : LoadState(videoId)
    class Idle(videoId: String) : LoadState(videoId)
    class Input(videoId: String, val value: String?) : LoadState(videoId)
    class Empty(videoId: String) : LoadState(videoId)
    class Ready(videoId: String) : LoadState(videoId)
    class Progress(videoId: String, val count: Int) : LoadState(videoId)
    class Cancelled(videoId: String) : LoadState(videoId)
    class Position(videoId: String, val position: Int) : LoadState(videoId)
    /**
     * The user may be null.
     */
    class UserLoaded(videoId: String, val user: User?) : LoadState(videoId)
}
