/*
 * Wraps Android's MediaPlayer so failures reach a PlayerListener instead of escaping. Each control
 * call catches exceptions and forwards them to onError, and native error codes arrive as
 * RichMediaThrowable. A main-looper Handler polls currentPosition every 500 ms from construction
 * until release and reports it as progress. loadUrl prepares synchronously and saves a start
 * position, which onPrepared later passes to the listener together with the duration.
 */
package tv.superawesome.pj.ui.video.mediaplayer

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

class RichMediaPlayer(private val listener: PlayerListener? = null) : MediaPlayer(), PlayerControls, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private var prepared = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var startPosition = 0

    init {
        // The first tick runs 500 ms after construction, and each tick schedules the next, so
        // polling continues until release clears the handler.
        handler.postDelayed(TimerRunnable(::timerFunction), 500)

        setOnPreparedListener(this)
        setOnErrorListener(this)
        setOnCompletionListener(this)
    }

    override val isPrepared: Boolean
        get() = prepared

    override fun loadUrl(context: Context, url: String, startPosition: Int) {
        this.startPosition = startPosition
        try {
            // While already playing, the new URL is ignored and playback just continues; only
            // startPosition is updated.
            if (!isPlaying) {
                setDataSource(context, Uri.parse(url))
                prepare()
            } else start()
        } catch (e: Exception) {
            listener?.onError(e)
        }

    }

    override fun play() {
        try {
            super.start()
        } catch (e: Exception) {
            listener?.onError(e)
        }

    }

    override fun pause() {
        try {
            super.pause()
        } catch (e: Exception) {
            listener?.onError(e)
        }
    }

    override fun seekAndPlay(position: Int) {
        // Does nothing while playing, so a seek requested during playback is dropped.
        if (!isPlaying) {
            try {
                seekTo(position)
                super.start()
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    override fun prepare() {
        try {
            super.prepare()
        } catch (e: Exception) {
            listener?.onError(e)
        }

    }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
        super.release()
    }

    private fun timerFunction() {
        try {
            listener?.onProgress(currentPosition)
        } catch (e: IllegalStateException) {
            // the position can't be read while the player is in an invalid state
        }

        handler.postDelayed(TimerRunnable(::timerFunction), 500)
    }

    override fun onPrepared(player: MediaPlayer) {
        prepared = true
        // startPosition is the value saved by the latest loadUrl, not a position the player has
        // moved to.
        listener?.onPrepared(duration, startPosition)
    }

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        listener?.onError(RichMediaThrowable(what, extra))
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    override fun onCompletion(player: MediaPlayer) {
        listener?.onCompletion()
    }
}
