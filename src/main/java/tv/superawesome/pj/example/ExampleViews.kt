/*
 * Subclasses kit views to create plain Android widgets, put them in the base view's slots and add
 * them as children; it also defines a four-tab view model and a video presenter backed by a
 * StateStore. The presenter turns each player call into one LoadState action keyed by its video
 * id. It reads that video's state back from the store on every access, and it redraws its
 * RichVideoView when the store reports that video. Slots are filled in property initialisers,
 * which run only after the base view's constructor has returned.
 */
package tv.superawesome.pj.example

import android.content.Context
import android.text.SpannableString
import android.text.style.URLSpan
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.LoadState
import tv.superawesome.pj.ui.common.state.RequestResult
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.pj.ui.common.state.TimerState
import tv.superawesome.pj.ui.common.state.VideoState
import tv.superawesome.pj.ui.common.views.text.RichTextView
import tv.superawesome.pj.ui.comments.views.CommentInputView
import tv.superawesome.pj.ui.feeditem.views.FeedItemView
import tv.superawesome.pj.ui.intro.views.IntroView
import tv.superawesome.pj.ui.login.views.LoginView
import tv.superawesome.pj.ui.registerpassword.views.RegisterPasswordView
import tv.superawesome.pj.ui.registerusername.views.RegisterUsernameView
import tv.superawesome.pj.ui.tabs.model.TabsViewModel
import tv.superawesome.pj.ui.tabs.views.TabsView
import tv.superawesome.pj.ui.user.views.UserView
import tv.superawesome.pj.ui.video.control.PresenterEvent
import tv.superawesome.pj.ui.video.control.VideoPresenter
import tv.superawesome.pj.ui.video.view.RichVideoView
import tv.superawesome.pj.ui.video.viewmodel.RichVideoViewModel

// The kit's views with plain widgets put in their slots, as a host app's skin would do.

/** A text that is one link to route, as a host's skin would word it. */
private fun link(text: String, route: String) = SpannableString(text).apply { setSpan(URLSpan(route), 0, length, 0) }

/**
 * Slots are filled and children added in declaration order, so the login button is the first child
 * and the link text the last.
 */
class ExampleIntroView(context: Context) : IntroView(context) {
    val login = Button(context).also { loginButton = it; addView(it) }
    val create = Button(context).also { createButton = it; addView(it) }
    /**
     * The call link(...) reaches the file's top-level function, because the property named link is
     * not callable; the URLSpan covers the whole text, from 0 to its length, with route "rules".
     */
    val link = RichTextView(context).also { linkText = it; it.text = link("Our rules", "rules"); addView(it) }
}

/**
 * The six login widgets fill their slots, and each is a direct child, added in the order declared.
 */
class ExampleLoginView(context: Context) : LoginView(context) {
    val username = EditText(context).also { usernameInput = it; addView(it) }
    val password = EditText(context).also { passwordInput = it; addView(it) }
    val toggle = Button(context).also { togglePasswordButton = it; addView(it) }
    val login = Button(context).also { loginButton = it; addView(it) }
    val error = TextView(context).also { errorText = it; addView(it) }
    val logo = ImageView(context).also { logoImage = it; addView(it) }
}

/**
 * The Button declared as next fills continueButton, the slot the base view knows it by.
 */
class ExampleRegisterUsernameView(context: Context) : RegisterUsernameView(context) {
    val username = EditText(context).also { usernameInput = it; addView(it) }
    val random = Button(context).also { randomButton = it; addView(it) }
    val next = Button(context).also { continueButton = it; addView(it) }
    val error = TextView(context).also { errorText = it; addView(it) }
}

/**
 * The Button named create fills continueButton and the ImageView named throbber fills hideIcon;
 * the names of the properties and of the slots differ.
 */
class ExampleRegisterPasswordView(context: Context) : RegisterPasswordView(context) {
    val top = TextView(context).also { topText = it; addView(it) }
    val password = EditText(context).also { passwordInput = it; addView(it) }
    val toggle = Button(context).also { toggleButton = it; addView(it) }
    val face = ImageView(context).also { faceIcon = it; addView(it) }
    val create = Button(context).also { continueButton = it; addView(it) }
    val throbber = ImageView(context).also { hideIcon = it; addView(it) }
    val error = TextView(context).also { errorText = it; addView(it) }
    /**
     * As in the intro view, the whole text is one link, here to route "password-help".
     */
    val link = RichTextView(context).also { linkText = it; it.text = link("Why a password?", "password-help"); addView(it) }
}

class ExampleCommentInputView(context: Context) : CommentInputView(context) {
    val input = EditText(context).also { commentInput = it; addView(it) }
    val send = Button(context).also { submitButton = it; addView(it) }
}

/**
 * Only the surface, the controls layout and the banner are direct children; the five player
 * controls sit inside controlsLayout.
 */
class ExampleRichVideoView(context: Context) : RichVideoView(context) {
    val surface = VideoView(context).also { videoView = it; addView(it) }
    val controls = RelativeLayout(context).also { controlsLayout = it; addView(it) }
    /**
     * The controls property must stay declared above these lines, because initialisers run top to
     * bottom and would otherwise find it not yet set.
     */
    val play = ImageButton(context).also { playButton = it; controls.addView(it) }
    /**
     * The seek bar gets a fixed width of 300 pixels and wraps its height.
     */
    val seek = SeekBar(context).also { progressBar = it; controls.addView(it, 300, LayoutParams.WRAP_CONTENT) }
    /**
     * The elapsed-time text fills titleView, and the duration text on the next line fills
     * subtitleView.
     */
    val time = TextView(context).also { titleView = it; controls.addView(it) }
    val duration = TextView(context).also { subtitleView = it; controls.addView(it) }
    val maximise = ImageButton(context).also { maximiseButton = it; controls.addView(it) }
    val banner = TextView(context).also { bannerView = it; addView(it) }
}

class ExampleFeedItemView(context: Context) : FeedItemView(context) {
    val author = TextView(context).also { userName = it; addView(it) }
    val image = ImageView(context).also { feedItemImage = it; addView(it) }
    val text = RichTextView(context).also { description = it; addView(it) }
    val likes = Button(context).also { likesButton = it; addView(it) }
    val comments = Button(context).also { commentsButton = it; addView(it) }
}

class ExampleUserView(context: Context) : UserView(context) {
    val name = TextView(context).also { userName = it; addView(it) }
    val follow = Button(context).also { followButton = it; addView(it) }
    val followerCount = TextView(context).also { followers = it; addView(it) }
}

class ExampleTabsView(context: Context) : TabsView(context) {
    /**
     * The four tabs are added first and the centre button after them, so the centre button is the
     * fifth child.
     */
    val tabs = listOf(Button(context), Button(context), Button(context), Button(context)).onEach { addView(it) }

    /**
     * The init block runs after tabs is built, because initialisers and init blocks run in
     * declaration order; tabs[0] to tabs[3] fill the slots from left to right.
     */
    init {
        leftButton = tabs[0]; centreLeftButton = tabs[1]; centreRightButton = tabs[2]; rightButton = tabs[3]
        centreButton = ImageButton(context).also { addView(it) }
    }

    /**
     * Gives callers a public way to reach the base view's applyViewModel.
     */
    fun show(viewModel: TabsViewModel) = applyViewModel(viewModel)
}

/**
 * Which of the four tabs is selected; tapping a tab selects it.
 */
data class ExampleTabs(val selected: Int) : TabsViewModel {
    /**
     * A selected value outside 0 to 3 leaves every flag false; ExampleTabs(2) sets only
     * isCentreRightSelected.
     */
    override val isLeftSelected get() = selected == 0
    override val isCentreLeftSelected get() = selected == 1
    override val isCentreRightSelected get() = selected == 2
    override val isRightSelected get() = selected == 3
    /**
     * Each tab target ignores the current selection: ExampleTabs(2).leftTab is a new
     * ExampleTabs(0), which as a data class equals any other ExampleTabs(0).
     */
    override val leftTab: TabsViewModel get() = ExampleTabs(0)
    override val centreLeftTab: TabsViewModel get() = ExampleTabs(1)
    override val centreRightTab: TabsViewModel get() = ExampleTabs(2)
    override val rightTab: TabsViewModel get() = ExampleTabs(3)
}

/**
 * Turns what a RichVideoView reports into the store's video actions for one video, and redraws the
 * view from each state of that video it gets.
 */
class ExampleVideoPresenter(private val store: StateStore, private val videoId: String, private val view: RichVideoView) : VideoPresenter {
    /**
     * This dispatch runs before controlsTimer below is initialised, since Kotlin runs initialisers
     * in declaration order.
     */
    init { store.dispatch(LoadState.Idle(videoId)) }

    /** The controls' timer: it runs down with the player's ticks while the video plays with its controls shown. */
    private var controlsTimer: TimerState = TimerState.Running()

    /**
     * The entry is looked up again on every read, so it is null until the store holds one for
     * videoId, and the getters below fall back then.
     */
    val video: VideoState? get() = store.state.video[videoId]
    /**
     * Reads 0 while there is no entry; a write changes nothing here and only dispatches Progress
     * with the new value.
     */
    override var position: Int
        get() = video?.time ?: 0
        set(duration) = store.dispatch(LoadState.Progress(videoId, duration))
    /**
     * With no entry yet, the state reads Loading and the chrome reads Expired.
     */
    override val state: RequestResult get() = video?.playState ?: RequestResult.Loading()
    override val screenState: TimerState get() = video?.chromeState ?: TimerState.Expired()
    /**
     * Each control call below is exactly one dispatch for this video, with the action fixed per
     * line; for example, pause sends Empty and toggleFullscreen sends Cancelled.
     */
    override fun setUrl(url: String) = store.dispatch(LoadState.Input(videoId, url))
    override fun showError(error: Throwable) = store.dispatch(LoadState.Failed(videoId, error))
    override fun play() = store.dispatch(LoadState.Loading(videoId))
    override fun seekTo(position: Int) = store.dispatch(LoadState.Position(videoId, position))
    override fun pause() = store.dispatch(LoadState.Empty(videoId))
    override fun replay() = store.dispatch(LoadState.Ready(videoId))
    override fun toggleFullscreen() = store.dispatch(LoadState.Cancelled(videoId))
    override fun onSkinReady() = store.dispatch(LoadState.Unknown(videoId))
    override fun onSkinClosed() = store.dispatch(LoadState.Stopped(videoId))

    // Each tick of the player; once the timer has run out, the controls hide.
    override fun showControls() {
        // The timer advances only while the video is Pending and its chrome Running; any other
        // tick restarts it with a fresh Running, so pausing or showing the chrome again restarts
        // the countdown.
        controlsTimer = if (state is RequestResult.Pending && screenState is TimerState.Running) TimerState.advance(controlsTimer) else TimerState.Running()
        // On expiry, the chrome is closed by dispatching Stopped through onSkinClosed.
        if (controlsTimer is TimerState.Expired) onSkinClosed()
    }
    override fun handleEvent(event: PresenterEvent) {}
    /**
     * Only a VideoState for this videoId counts; any other state type or video id gives false.
     */
    override fun references(state: State) = state is VideoState && state.videoId == videoId
    override fun onStateChanged(state: AppState) {
        // Without an entry for videoId nothing is redrawn; otherwise each change builds a new view
        // model from the entry and the view's context.
        state.video[videoId]?.let { view.setViewModel(RichVideoViewModel(view.context, it)) }
    }
}
