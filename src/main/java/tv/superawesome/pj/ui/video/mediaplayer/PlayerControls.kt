package tv.superawesome.pj.ui.video.mediaplayer

import android.content.Context

/**
 * The playback controls RichMediaPlayer offers on top of MediaPlayer.
 */
interface PlayerControls {
    val isPrepared: Boolean
    fun loadUrl(context: Context, url: String, startPosition: Int)
    fun play()
    fun pause()
    fun seekAndPlay(position: Int)
    fun prepare()
}
