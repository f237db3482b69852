/*
 * Contract for driving video playback: it exposes position, load and timer state, and takes
 * commands for loading, playing, seeking, fullscreen, skin lifecycle and generic events.
 */
package tv.superawesome.pj.ui.video.control

import tv.superawesome.pj.ui.common.state.RequestResult
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.TimerState

interface VideoPresenter : StateReference {

    var position: Int
    val state: RequestResult
    val screenState: TimerState

    fun setUrl(url: String)
    fun showError(error: Throwable)

    fun play()
    fun seekTo(position: Int)
    fun pause()
    fun replay()

    fun toggleFullscreen()
    fun onSkinReady()
    fun onSkinClosed()
    fun showControls()
    fun handleEvent(event: PresenterEvent)
}
