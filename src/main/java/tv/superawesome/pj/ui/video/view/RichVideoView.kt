/*
 * A video widget that plays a URL through RichMediaPlayer and keeps a VideoPresenter in step with
 * it, drawing its child views from a RichVideoViewModel. Player events, surface holder callbacks
 * and seek bar callbacks all arrive here and are passed on to the presenter and the player. Taps
 * on the play button, maximise button and surface pick an action from the presenter's current
 * state. Fullscreen detaches this view from its parent, remembering its layout params, size and
 * parent, then starts RichVideoActivity, which can reach this view through the companion's weak
 * reference. restoreFromFullscreen puts the view back.
 */
package tv.superawesome.pj.ui.video.view

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import java.lang.ref.WeakReference
import tv.superawesome.pj.ui.common.state.RequestResult
import tv.superawesome.pj.ui.common.state.TimerState
import tv.superawesome.pj.ui.common.utils.AspectRatioLayout
import tv.superawesome.pj.ui.video.control.VideoPresenter
import tv.superawesome.pj.ui.video.viewmodel.RichVideoViewModel
import tv.superawesome.pj.ui.video.mediaplayer.RichMediaPlayer

open class RichVideoView(ctx: Context, set: AttributeSet?)
    : RelativeLayout(ctx, set), VideoEventListener {

    companion object {

        /**
         * Overwritten by every new instance and again on launching fullscreen, so it refers to the
         * view being shown fullscreen; the weak reference does not keep that view alive.
         */
        lateinit var videoViewReference: WeakReference<RichVideoView>
    }

    /**
     * Called only when the maximise button is tapped while the view model reports fullscreen.
     */
    var delegate: RichVideoDelegate? = null
    /**
     * Every presenter call is null-safe, so without a presenter the play button does nothing and
     * surface taps call nothing.
     */
    var dataProvider: VideoPresenter? = null

    /**
     * This class never assigns the child views, so they stay null unless set elsewhere, and every
     * use of them is null-safe.
     */
    protected var titleView: TextView? = null

    protected var subtitleView: TextView? = null

    protected var progressBar: SeekBar? = null

    protected var playButton: ImageButton? = null

    protected var videoView: VideoView? = null

    protected var maximiseButton: ImageButton? = null

    protected var controlsLayout: RelativeLayout? = null

    protected var bannerView: TextView? = null

    private val mediaPlayer: RichMediaPlayer
    private var viewModel: RichVideoViewModel

    /**
     * Filled by launchFullscreen. surfaceCreated also reads savedSize, and it stays null until the
     * first launch.
     */
    private var savedSize: Pair<Int, Int>? = null
    private var savedLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Set only on the first launch, so later launches keep the first parent. The weak reference
     * does not keep that parent alive.
     */
    private var savedParent: WeakReference<ViewParent>? = null

    constructor(context: Context) : this(context, null)

    /**
     * The player reports its events back to this view, and a default view model built from the
     * context is used until setViewModel replaces it.
     */
    init {
        mediaPlayer = RichMediaPlayer(this)
        videoViewReference = WeakReference(this)
        viewModel = RichVideoViewModel(context)
    }

    // -----------------
    // View Model
    // -----------------

    fun setViewModel(vm: RichVideoViewModel) {
        // Stored so that surfaceCreated, the taps and launchFullscreen read the latest fullscreen
        // flag and user fields.
        viewModel = vm
        bindViewModel(vm)
    }

    private fun bindViewModel(vm: RichVideoViewModel) {
        titleView?.text = vm.currentTimeText
        subtitleView?.text = vm.durationText

        progressBar?.progress = vm.progress
        controlsLayout?.visibility = vm.controlsVisibility
        bannerView?.visibility = vm.errorVisibility
        bannerView?.text = vm.errorMessage

        playButton?.setImageDrawable(ContextCompat.getDrawable(context, vm.playButtonResId))
        maximiseButton?.setImageDrawable(ContextCompat.getDrawable(context, vm.fullscreenIcon))

        // The handlers are attached on every redraw, as LoginView does; missing slots are skipped.
        playButton?.setOnClickListener(::onTapPlayButton)
        maximiseButton?.setOnClickListener(::onTapMaximiseButton)
        videoView?.setOnClickListener(::onTapWholeSurface)
        videoView?.holder?.addCallback(this)
        progressBar?.setOnSeekBarChangeListener(this)
    }

    // -----------------
    // Video player view
    // -----------------

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (holder == null) return

        // The display is attached before any seek so that frames render on the new surface. An
        // already prepared player resumes at the presenter's position, or at 0 without a
        // presenter.
        mediaPlayer.setDisplay(holder)
        if (mediaPlayer.isPrepared) {
            mediaPlayer.seekAndPlay(dataProvider?.position ?: 0)
        }

        val videoSize = mediaPlayer.getVideoWidth() to mediaPlayer.getVideoHeight()
        // When not fullscreen, fit to the size saved before going fullscreen, falling back to the
        // current measured size.
        val parentSize = when (viewModel.isFullscreen) {
            true -> measuredWidth to measuredHeight
            false -> (savedSize?.first ?: measuredWidth) to (savedSize?.second ?: measuredHeight)
        }

        // The video's own size is fitted into the chosen parent size.
        videoView?.layoutParams = AspectRatioLayout.fitCenterParams(videoSize, parentSize)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Fires when the surface goes away, for example after launchFullscreen removes this view
        // from its parent.
        mediaPlayer.pause()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // not used
    }

    // -----------------
    // VideoEventListener
    // -----------------

    override fun onPrepared(duration: Int, position: Int) {
        dataProvider?.position = duration
        // The seek bar's range is the duration, so its progress is a position in the same unit
        // that seekAndPlay takes.
        progressBar?.setMax(duration)
        mediaPlayer.seekAndPlay(position)
    }

    override fun onError(error: Throwable) {
        dataProvider?.showError(error)
    }

    override fun onCompletion() {
        dataProvider?.play()
    }

    override fun onProgress(position: Int) {
        dataProvider?.showControls()
        dataProvider?.seekTo(position)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // not used
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Both the presenter and the player pause while the thumb is dragged.
        dataProvider?.pause(); mediaPlayer.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // On release, playback resumes from the thumb's progress, or from 0 if there is no seek
        // bar.
        mediaPlayer.seekAndPlay(progressBar?.progress ?: 0)
        dataProvider?.replay()
    }

    // -----------------
    // Actions
    // -----------------

    fun restoreFromFullscreen() {
        mediaPlayer.pause()
        // The view is re-added only if the saved parent is still alive and is a RelativeLayout.
        // The presenter's fullscreen state is toggled either way.
        layoutParams = savedLayoutParams
        (savedParent?.get() as? RelativeLayout)?.addView(this)

        dataProvider?.toggleFullscreen()
    }

    fun launchFullscreen() {
        // These are captured before removeView, because the view has no parent once it is removed.
        savedLayoutParams = layoutParams
        savedSize = measuredWidth to measuredHeight

        if (savedParent == null) {
            savedParent = WeakReference(parent)
        }

        mediaPlayer.pause()
        (parent as? RelativeLayout)?.removeView(this)
        // The reference is re-pointed so the activity reaches this view even if another instance
        // was created later.
        videoViewReference = WeakReference(this)

        Intent(context, RichVideoActivity::class.java).run {
            putExtra("postingUserName", viewModel.userName)
            putExtra("postingUserBadge", viewModel.badgeVisibility)
            (viewModel.userImage as? String)?.let {
                putExtra("postingUserImage", it)
            } ?: (viewModel.userImage as? Int)?.let {
                putExtra("postingUserImage", it)
            }
            context.startActivity(this)
        }

        dataProvider?.toggleFullscreen()
    }

    private fun onTapMaximiseButton(view: View) {
        // While fullscreen, this button asks the delegate to close instead of opening fullscreen.
        when (viewModel.isFullscreen) {
            // The same button serves both directions: it closes when fullscreen and opens
            // fullscreen otherwise.
            true -> delegate?.onCloseRequested()
            false -> launchFullscreen()
        }
    }

    private fun onTapPlayButton(view: View) {
        // Pending pauses, Loading replays and plays on, and Success replays from 0. Any other
        // state, or no presenter, does nothing.
        when (dataProvider?.state) {
            is RequestResult.Pending -> {
                dataProvider?.pause(); mediaPlayer.pause()
            }
            is RequestResult.Loading -> {
                dataProvider?.replay()
                mediaPlayer.play()
            }
            is RequestResult.Success -> {
                dataProvider?.replay()
                mediaPlayer.seekAndPlay(0)
            }
            else -> {}
        }
    }

    private fun onTapWholeSurface(view: View) {
        // Running closes the skin. Any other state calls onSkinReady, which is a no-op when there
        // is no presenter.
        when (dataProvider?.screenState) {
            is TimerState.Running -> { dataProvider?.onSkinClosed() }
            else -> dataProvider?.onSkinReady()
        }
    }

    // -----
    // API
    // -----

    @JvmOverloads
    fun loadUrl(url: String, position: Int = 0) {
        // The presenter gets the URL before the player starts loading it. @JvmOverloads gives Java
        // callers loadUrl(url) with position 0.
        dataProvider?.setUrl(url)
        mediaPlayer.loadUrl(context, url, position)
    }
}
