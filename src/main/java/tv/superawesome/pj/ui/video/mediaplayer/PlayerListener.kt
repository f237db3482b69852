/*
 * Callbacks through which the player reports errors, periodic progress, completion and readiness
 * with duration and start position.
 */
package tv.superawesome.pj.ui.video.mediaplayer

interface PlayerListener {

    fun onError(throwable: Throwable)
    fun onProgress(position: Int)
    fun onCompletion()
    fun onPrepared(duration: Int, currentPosition: Int)
}
