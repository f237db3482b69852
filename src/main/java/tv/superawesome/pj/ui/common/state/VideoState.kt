/*
 * Video data with id, media url, duration, time, fullscreen flag and posting user; the chrome
 * timer starts running at ten and play state starts loading.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

data class VideoState(
    val videoId: String? = null,
    val mediaUrl: String? = null,
    val duration: Int = 0,
    val time: Int = 0,
    val isFullscreen: Boolean = false,
    val postingUser: User? = null,
    val chromeState: TimerState = TimerState.Running(),
    val playState: RequestResult = RequestResult.Loading()
) : State
