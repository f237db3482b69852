/*
 * Drives the UI kit's screens end to end against one backend. A single StateStore feeds every data
 * provider, and the SDK services share one NetworkEnvironment and NetworkClient. Each public
 * method wires a view to its provider, then acts on it with clicks, text or synthetic touches.
 * Results come back as store dispatches; subscribed providers update their views and listeners,
 * whose callbacks call log. Callers that must wait register a condition with whenTrue, and check
 * re-runs the pending conditions on the main thread after every state change. Methods that read
 * token or force-unwrap sessionUserId assume a session user already exists, so login or account
 * creation must come first.
 */
package tv.superawesome.pj.example

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import tv.superawesome.pj.ui.config.models.MediaMarker
import tv.superawesome.api.comment.model.Comment
import tv.superawesome.api.common.Owned
import tv.superawesome.api.feed.FeedItemList
import tv.superawesome.api.group.GroupHolder
import tv.superawesome.pj.sdk.actions.services.CommentActionService
import tv.superawesome.pj.sdk.alerts.services.AlertsService
import tv.superawesome.pj.sdk.authentication.services.AuthService
import tv.superawesome.pj.sdk.config.services.ConfigService
import tv.superawesome.pj.sdk.discover.services.DiscoverService
import tv.superawesome.pj.sdk.feed.services.FeedService
import tv.superawesome.pj.sdk.user.services.UserService
import tv.superawesome.pj.sdk.username.services.UsernameService
import tv.superawesome.pj.ui.R
import tv.superawesome.pj.ui.alerts.dataproviders.AlertsDataProvider
import tv.superawesome.pj.ui.alerts.dataproviders.AlertsListener
import tv.superawesome.pj.ui.alerts.views.AlertsAdapter
import tv.superawesome.pj.ui.comments.dataproviders.CommentsDataProvider
import tv.superawesome.pj.ui.comments.dataproviders.CommentsListener
import tv.superawesome.pj.ui.comments.views.CommentInputDelegate
import tv.superawesome.pj.ui.common.helpers.userlookup.UserLookup
import tv.superawesome.pj.ui.common.helpers.validator.InputValidator
import tv.superawesome.pj.ui.common.skin.Skins
import tv.superawesome.pj.ui.common.state.AlertState
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.CommentItemState
import tv.superawesome.pj.ui.common.state.CommentState
import tv.superawesome.pj.ui.common.state.FeedId
import tv.superawesome.pj.ui.common.state.FeedState
import tv.superawesome.pj.ui.common.state.FollowState
import tv.superawesome.pj.ui.common.state.FriendId
import tv.superawesome.pj.ui.common.state.FriendRequestState
import tv.superawesome.pj.ui.common.state.FriendsState
import tv.superawesome.pj.ui.common.state.ItemRequestState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.pj.ui.common.views.isPasswordVisible
import tv.superawesome.pj.ui.common.views.toolbar.CustomToolbar
import tv.superawesome.pj.ui.feed.dataproviders.AbstractFeedDataProvider
import tv.superawesome.pj.ui.feed.dataproviders.FeedListener
import tv.superawesome.pj.ui.feed.dataproviders.FeedResultCallback
import tv.superawesome.pj.ui.feed.dataproviders.FirstFeedDataProvider
import tv.superawesome.pj.ui.feed.dataproviders.FirstFeedInitialHandler
import tv.superawesome.pj.ui.feeditem.dataproviders.FeedItemDataProvider
import tv.superawesome.pj.ui.feeditem.views.FeedItemViewDelegate
import tv.superawesome.pj.ui.friends.dataproviders.FriendsDataListener
import tv.superawesome.pj.ui.friends.dataproviders.FriendsDataProvider
import tv.superawesome.pj.ui.intro.views.IntroViewDelegate
import tv.superawesome.pj.ui.login.dataproviders.LoginDataProviderImpl
import tv.superawesome.pj.ui.login.views.LoginViewDelegate
import tv.superawesome.pj.ui.registerpassword.dataproviders.RegisterPasswordProvider
import tv.superawesome.pj.ui.registerpassword.views.RegisterPasswordDelegate
import tv.superawesome.pj.ui.registerusername.dataproviders.RegisterUsernamePresenter
import tv.superawesome.pj.ui.registerusername.views.RegisterUsernameDelegate
import tv.superawesome.pj.ui.setup.dataproviders.ConfigListener
import tv.superawesome.pj.ui.setup.dataproviders.ConfigResultHandler
import tv.superawesome.pj.ui.setup.dataproviders.ServerConfigProvider
import tv.superawesome.pj.ui.tabs.views.TabsDelegate
import tv.superawesome.pj.ui.toolbars.views.UserHeaderToolbarWithSettings
import tv.superawesome.pj.ui.user.dataprovider.UserProviderImpl
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment

/**
 * The kit set going against a backend at baseUrl: one store, the SDK's services over one network
 * client, the data providers, and the views bound to them. Each job is one method; what a job
 * reached goes to [reached].
 */
class KitExample(val activity: Activity, val baseUrl: String) {

    /**
     * Distinct log lines in the order first reached; the activity's step conditions search it, so
     * a line repeated by later callbacks is stored only once.
     */
    val reached = mutableListOf<String>()
    val store = StateStore()
    /**
     * The environment and client are shared by the services below, so their requests are built
     * against baseUrl.
     */
    private val env = NetworkEnvironment(baseUrl)
    private val net = NetworkClient()

    // services
    val authService = AuthService().apply { environment = env; network = net }
    internal val usernameService = UsernameService().apply { client = env; executor = net }
    internal val userService = UserService(env, net)
    val feedService = FeedService(env, net)
    /**
     * The comment action service is also given the user service; the item, comments and user
     * providers all use this one instance.
     */
    val actionService = CommentActionService().apply { apiClient = env; executor = net; userService = this@KitExample.userService }
    /**
     * The alerts service is given env but no network client here, plus the user and feed services.
     */
    internal val alertsService = AlertsService().apply { networkClient = env; userService = this@KitExample.userService; feedService = this@KitExample.feedService }
    internal val configService = ConfigService().apply { requestClient = env; networkHandler = net }
    internal val discoverService = DiscoverService().apply { requestClient = env; networkHandler = net }

    // views
    val introView = ExampleIntroView(activity)
    val loginView = ExampleLoginView(activity)
    val usernameView = ExampleRegisterUsernameView(activity)
    val passwordView = ExampleRegisterPasswordView(activity)
    val feedItemView = ExampleFeedItemView(activity)
    val commentView = ExampleCommentInputView(activity)
    val userView = ExampleUserView(activity)
    val tabsView = ExampleTabsView(activity)
    /**
     * Rebuilt from scratch by showAlerts on each alert state.
     */
    val alertCells = mutableListOf<AlertsAdapter>()
    /**
     * Container for the players made by playVideo; the activity reads its first child as the
     * player its steps drive.
     */
    val videoHolder = RelativeLayout(activity)

    // providers
    val configProvider = ServerConfigProvider().also { it.store = store }
    /**
     * The login and password providers get a validator built with null, while the username
     * presenter gets one built with usernameService.
     */
    val loginProvider = LoginDataProviderImpl().also { it.store = store; it.authRepository = authService; it.validator = InputValidator(null) }
    val usernamePresenter = RegisterUsernamePresenter().also { it.store = store; it.service = usernameService; it.validator = InputValidator(usernameService) }
    val passwordProvider = RegisterPasswordProvider().also { it.store = store; it.authService = authService; it.validator = InputValidator(null) }
    val feedProvider = FirstFeedDataProvider().also { it.store = store; it.feedType = AbstractFeedDataProvider.FeedType.HOME }
    /**
     * The item provider's userService is the comment action service, and its user lookup reads the
     * plain user service through the same store.
     */
    val itemProvider = FeedItemDataProvider().also { it.stateStore = store; it.userService = actionService; it.userLookup = UserLookup(userService, store) }
    val commentsProvider = CommentsDataProvider().also { it.state = store; it.commentsApi = actionService }
    val userProvider = UserProviderImpl().also { it.store = store; it.service = actionService }
    /**
     * Not given the store here; loadFriends only sets its key and listener before subscribing it.
     */
    val friendsProvider = FriendsDataProvider()
    val alertsProvider = AlertsDataProvider().also { it.state = store }

    /**
     * Null until a session user exists; otherwise it is that user's sortKey cast to a String.
     */
    val sessionUserId: String? get() = store.state.session.user?.sortKey as String?
    private val token: String get() = store.state.session.user!!.text

    /**
     * Condition and action pairs registered by whenTrue; each pair runs at most once and is
     * removed before its action runs.
     */
    private val waits = mutableListOf<Pair<() -> Boolean, () -> Unit>>()

    init {
        // Subscribed at construction because the config, intro, login and register steps need no
        // session; the feed, item, comments, user, friends and alerts providers are subscribed
        // later by their own methods.
        listOf(configProvider, loginProvider, usernamePresenter, passwordProvider).forEach { store.subscribe(it) }
        loginProvider.listener = loginView
        usernamePresenter.view = usernameView
        passwordProvider.listener = passwordView
        store.subscribe(object : StateReference {
            // Always references the state, so every dispatched change re-checks the pending waits.
            override fun references(state: State) = true
            override fun onStateChanged(state: AppState) = check()
        })
    }

    /**
     * Ignores a line already in reached, so repeated callbacks neither grow the list nor write to
     * Log twice.
     */
    fun log(line: String) {
        if (line in reached) return
        reached.add(line)
        Log.i("KitExample", line)
    }

    /**
     * Runs then once condition holds, checked after each state change and each delegate call.
     */
    fun whenTrue(condition: () -> Boolean, then: () -> Unit) {
        waits.add(condition to then)
        // The immediate check covers a condition that already holds, which no later state change
        // might trigger.
        check()
    }

    private fun check() {
        // Posted to the main looper, so conditions and actions run on the UI thread after the
        // current call returns, even when a network callback caused the change.
        Handler(Looper.getMainLooper()).post {
            // filter evaluates every condition once into a new list, so removing from waits during
            // the loop is allowed; a wait added by an action is picked up by the check that its
            // own whenTrue posts.
            waits.filter { it.first() }.forEach { wait ->
                waits.remove(wait)
                wait.second()
            }
        }
    }

    // 7. The config provider: the server's answer is not a full config, so the default stays.
    fun loadConfig() {
        // Set before the request so the provider has a listener when the result arrives.
        configProvider.listener = object : ConfigListener {
            override fun onReady() = log("config: username rule " + store.state.config.config.usernameConfig.pattern)
        }
        // An answer that is not a MediaMarker reaches the handler as null, together with the
        // error.
        configService.makeRequest("$baseUrl/config", "") { config, error -> ConfigResultHandler(configProvider)(config as? MediaMarker, error) }
    }

    // The start: the intro view's buttons open the register and the login views; its link is reported.
    fun openIntro() {
        // Hidden first so only the intro's buttons reveal them; create reveals both register views
        // at once.
        listOf(loginView, usernameView, passwordView).forEach { it.visibility = View.GONE }
        introView.delegate = object : IntroViewDelegate {
            override fun onLoginTapped() {
                loginView.visibility = View.VISIBLE
                log("intro: log in tapped")
            }
            override fun onCreateTapped() {
                usernameView.visibility = View.VISIBLE
                passwordView.visibility = View.VISIBLE
                log("intro: create tapped")
            }
            override fun onStringEvent(value: String) = log("intro link: $value")
        }
    }

    // 2. Register: the username is checked with the server as it is typed, then the account made.
    private fun openRegister() {
        // Returns early once the view is wired, so typing and the random button can each call this
        // repeatedly.
        if (usernameView.provider != null) return
        usernameView.delegate = object : RegisterUsernameDelegate {
            override fun onDismiss() = log("username chosen: " + store.state.register.username.input)
        }
        usernameView.provider = usernamePresenter
    }

    fun typeUsername(username: String) {
        openRegister()
        usernameView.username.setText(username)
        // The field and onTextDelayed get the same string, so the server check runs on exactly
        // what the field shows.
        usernameView.onTextDelayed(username)
    }

    // The random button: the server makes a free name, which the view puts in the field.
    fun tapRandomUsername() {
        openRegister()
        usernameView.random.performClick()
    }

    fun createAccount(password: String) {
        // Leaves the username step first; the password view is then wired and filled.
        usernameView.next.performClick()
        passwordView.delegate = object : RegisterPasswordDelegate {
            override fun onCancel() {
                log("account created: $sessionUserId")
                // Cleared so a later cancel does not reach this delegate again.
                passwordView.delegate = null
            }
            override fun onStringEvent(value: String) = log("password view link: $value")
        }
        passwordView.provider = passwordProvider
        passwordView.password.setText(password)
        passwordView.onTextDelayed(password)
        // Toggles visibility once; the next line logs whether the password now shows and the
        // toggle's label.
        passwordView.toggle.performClick()
        log("register password shown: ${passwordView.password.isPasswordVisible()} (toggle reads ${passwordView.toggle.text})")
        // Taps the link view at its left edge, x = 0.
        touch(passwordView.link, 0f)
        // Create is clicked only once the provider has enabled it, and the wait is re-checked on
        // each state change.
        whenTrue({ passwordView.create.isEnabled }) { passwordView.create.performClick() }
    }

    // 1. Login: the credentials are validated, sent, and a refusal shown in the error text.
    fun login(username: String, password: String) {
        // Each call rewires the provider and delegate, so a retry with other credentials replaces
        // the previous ones.
        loginView.provider = loginProvider
        loginView.delegate = object : LoginViewDelegate {
            override fun onLoginSucceeded() = log("logged in as $username: $sessionUserId")
            override fun onForgotPassword() {}
        }
        loginView.username.setText(username)
        loginView.password.setText(password)
        // onSubmitCredentials receives the password only after both fields are set.
        loginView.onSubmitCredentials(password)
        // Each call adds a wait of its own, which stays pending until the login button is enabled.
        whenTrue({ loginView.login.isEnabled }) { loginView.login.performClick() }
    }

    fun toggleLoginPassword() {
        loginView.toggle.performClick()
        log("login password shown: ${loginView.password.isPasswordVisible()} (toggle reads ${loginView.toggle.text})")
    }

    /**
     * A finger's tap on a widget, down and up at fraction of its width; a widget still waiting for
     * its layout is laid out first (300 pixels wide if it has no width yet).
     */
    fun touch(view: View, fraction: Float) {
        // A zero width or a pending layout would put every event at x 0 whatever the fraction, so
        // the view is measured first.
        if (view.width == 0 || view.isLayoutRequested) {
            // The width is exact (the current width, or 300 when zero) and the height unspecified;
            // for example, a view 0 wide gets 300, and a fraction of 0.5 then lands at x 150.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width.takeIf { it > 0 } ?: 300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            // Laid out at its current left and top, so only its size changes.
            view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(0, 0, action, fraction * view.width, 1f, 0)
            view.dispatchTouchEvent(event)
            // Recycled after dispatch because obtain takes the event from a shared pool.
            event.recycle()
        }
    }

    // 3. Feed: the discover gallery's games, looked up as the user's home feed.
    fun loadFeed() {
        // Throws if nobody is signed in.
        val me = sessionUserId!!
        feedProvider.profileId = me
        // The key ties the provider to this user's feed of its type's path.
        feedProvider.stateKey = FeedId(me, feedProvider.feedType.path)
        feedProvider.feedListener = object : FeedListener {
            override fun onUserResolved(userId: String) {}
            override fun onFeedStateUpdated(feedState: FeedState) = log("feed: ${feedState.items.size} items")
        }
        // Subscribed after the listener is set, so the first state it reacts to can already be
        // logged.
        store.subscribe(feedProvider)
        // Two requests run in sequence: the gallery comes first, then its items' sortKey ids are
        // fetched as feed items with the session token, and FirstFeedInitialHandler passes that
        // result to the provider.
        discoverService.makeRequest("$baseUrl/discover/gallery", "") { gallery, error ->
            FeedResultCallback { games, _ ->
                val ids = games?.feedItems.orEmpty().map { it.sortKey as String? }
                feedService.fetchFeedItems(ids, token, FirstFeedInitialHandler(feedProvider))
            }(gallery as GroupHolder?, error)
        }
    }

    fun openItem(feedItemId: String) {
        itemProvider.feedItemId = feedItemId
        itemProvider.listener = feedItemView
        feedItemView.provider = itemProvider
        feedItemView.delegate = object : FeedItemViewDelegate {
            override fun onStringValue(value: String) {}
            override fun onStringChanged(value: String) {}
            // A log is not a state change, so check is called here to let waits that read reached
            // see the mention.
            override fun onStringShown(value: String) = log("mention looked up: $value").also { check() }
        }
        store.subscribe(itemProvider)
        // The Progress action, stamped with the current time, starts the item's load through the
        // store.
        store.dispatch(ItemRequestState.Progress(feedItemId, System.currentTimeMillis()))
    }

    fun tapLike() {
        feedItemView.likes.performClick()
    }

    fun tapMention() {
        val text = feedItemView.text.text as Spanned
        // Takes the first ClickableSpan in the item's text and calls its onClick directly; first
        // throws if the text has no such span, and the cast throws if the text is not Spanned.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(feedItemView.text)
    }

    // 4. Comments: a comment is typed and sent with the input view's button, then shown first with
    // the item's comment count raised.
    fun comment(text: String) {
        val feedItemId = itemProvider.feedItemId
        // Wiring happens on the first comment only; later calls just type and send.
        if (commentsProvider.listener == null) {
            // The provider's userId is given the feed item id.
            commentsProvider.userId = feedItemId
            commentsProvider.listener = object : CommentsListener {
                override fun onUserResolved(resolvedUserId: String) {}
                override fun onCommentsChanged(commentState: CommentState) {
                    // Only the first comment is logged, cast to Comment.
                    commentState.comments.firstOrNull()?.let { log("first comment: " + (it as Comment).text) }
                }
            }
            store.subscribe(commentsProvider)
            // Posting for this item is dispatched before the input view gets its provider.
            store.dispatch(CommentItemState.Posting(feedItemId))
            commentView.delegate = object : CommentInputDelegate {
                override fun onCommentSubmitted() = log("comment sent from the input view")
            }
            commentView.provider = commentsProvider
        }
        commentView.input.setText(text)
        commentView.send.performClick()
    }

    // 5. The user view's follow toggle, the friends list, and the alerts list with its cells.
    fun openUser(userId: String) {
        userProvider.userId = userId
        userProvider.listener = userView
        userView.provider = userProvider
        store.subscribe(userProvider)
        // The fetch uses the session token and hands its result to the provider's fetchHandler.
        userService.fetchUserById(userId, token, userProvider::fetchHandler)
    }

    fun tapFollow() {
        userView.follow.performClick()
    }

    fun loadFriends(userIds: List<String>) {
        val me = sessionUserId!!
        // The key uses the same user and FOLLOWING as the Loaded dispatch below.
        friendsProvider.stateKey = FriendId(me, "FOLLOWING")
        friendsProvider.listener = object : FriendsDataListener {
            override fun onFriendsLoaded(state: FriendsState) = log("following: " + state.friends.map { it.name })
        }
        store.subscribe(friendsProvider)
        // The looked-up list and any error are dispatched together in one Loaded action.
        userService.lookUpUsers(userIds, token) { list, error -> store.dispatch(FriendRequestState.Loaded(me, "FOLLOWING", list, error)) }
    }

    fun loadAlerts() {
        val me = sessionUserId!!
        alertsProvider.listener = object : AlertsListener {
            override fun onAlertState(alertState: AlertState) = showAlerts(alertState)
        }
        store.subscribe(alertsProvider)
        // Idle for this user is dispatched before the fetch starts.
        store.dispatch(FollowState.Idle(me))
        alertsService.fetchAlerts(me, token) { alerts: FeedItemList?, error -> store.dispatch(FollowState.Error(me, alerts, error)) }
    }

    private fun showAlerts(alertState: AlertState) {
        // Cleared each time, so the cells always mirror the latest alert state.
        alertCells.clear()
        alertState.alerts.forEach { alert ->
            val owner = (alert.type as? Owned)?.postingUser?.name
            alertCells.add(AlertsAdapter(TextView(activity).apply { text = "${alert.name} by $owner" }))
        }
        // An empty state logs nothing; the activity's step waits on alertCells being non-empty.
        if (alertCells.isNotEmpty()) log("alerts: " + alertCells.map { (it.itemView as TextView).text })
    }

    // 7. Tabs and toolbars with their skins.
    fun showTabsAndToolbars(): List<android.view.View> {
        // Only the right tab's callback logs, and it reads tabs[3].isSelected.
        tabsView.delegate = object : TabsDelegate {
            override fun onLeftTabTapped() {}
            override fun onCentreLeftTabTapped() {}
            override fun onCentreTabTapped() {}
            override fun onCentreRightTabTapped() {}
            override fun onRightTabTapped() = log("right tab selected: " + tabsView.tabs[3].isSelected)
        }
        tabsView.show(ExampleTabs(0))
        // The click on tabs[3] runs before the screen is shown, because onCreate calls this method
        // before setContentView.
        tabsView.tabs[3].performClick()
        val toolbar = CustomToolbar(activity)
        toolbar.applySkin(Skins.ActivitySkins.ToolbarSkin.BackToolbarSkin())
        toolbar.setTitle("Feed")
        toolbar.setLeftButtonAction { log("toolbar back tapped") }
        // The back button is found by id and clicked so that its action logs; !! throws if the
        // skinned layout has no R.id.LeftButton.
        toolbar.findViewById<android.view.View>(R.id.LeftButton)!!.performClick()
        val settings = UserHeaderToolbarWithSettings(activity)
        settings.applySkin(Skins.ActivitySkins.ToolbarSkin(R.layout.vanilla_skin_toolbar_back, rightButtonResId = R.id.LeftButton))
        // The activity adds these views to its screen in this order.
        return listOf(tabsView, toolbar, settings)
    }

    // 6. RichMediaActivity is opened from the feed item's rich content; RichVideoView plays a video,
    // its controls (play/pause, seek bar, times) redrawn by the example's presenter.
    fun openRichMedia() {
        // Clicking the feed item's image is how the rich content is opened.
        feedItemView.image.performClick()
    }

    fun playVideo(url: String): ExampleRichVideoView {
        val video = ExampleRichVideoView(activity)
        // The presenter is subscribed before the player is added and loaded, so it receives the
        // store's changes from the start.
        video.dataProvider = ExampleVideoPresenter(store, url, video).also { store.subscribe(it) }
        // The activity reads the holder's first child, so the first player added is the one its
        // steps drive.
        videoHolder.addView(video)
        video.loadUrl(url)
        return video
    }
}
