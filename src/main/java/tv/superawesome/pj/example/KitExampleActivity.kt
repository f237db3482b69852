/*
 * Runs the kit's jobs as one scripted sequence when the activity starts. onCreate reads the
 * backend URL, builds a KitExample, stacks its views in a scrolling column and starts run at step
 * 0. Each step pairs an action with a condition. run performs the action and registers the
 * condition through whenTrue, whose callback starts the next step, so the script advances only as
 * the store, the views or the reached log confirm the previous step. Finishing the list logs done
 * and sets done.
 */
package tv.superawesome.pj.example

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import tv.superawesome.pj.ui.R
import tv.superawesome.pj.ui.common.state.FeedId
import tv.superawesome.pj.ui.common.state.RequestResult

/**
 * Sets the kit going against the backend named by the kit.api.url setting (a system property, or
 * the intent extra of that name) and runs its jobs one after another with the demo accounts
 * (ana, bob, carl) the stand-in is seeded with. Each step waits for what the previous one reached.
 */
class KitExampleActivity : AppCompatActivity() {

    lateinit var example: KitExample
    /**
     * Set to true once the last step's condition holds.
     */
    var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system property takes precedence over the intent extra; with neither, the activity
        // finishes without building anything.
        val baseUrl = System.getProperty(BASE_URL) ?: intent.getStringExtra(BASE_URL) ?: return finish()
        example = KitExample(this, baseUrl)
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        with(example) { listOf(introView, loginView, usernameView, passwordView, feedItemView, commentView, userView, videoHolder).forEach { screen.addView(it) } }
        // Tabs and toolbars are built and clicked before the screen is set as content.
        example.showTabsAndToolbars().forEach { screen.addView(it) }
        setContentView(ScrollView(this).apply { addView(screen) })
        run(steps(example), 0)
    }

    private fun steps(e: KitExample): List<Pair<() -> Unit, () -> Boolean>> = with(e) {
        // These lambdas re-read the store on each call, so conditions always see the current
        // state.
        val feed = { store.state.feeds[FeedId(sessionUserId ?: "", "HOME")]?.items.orEmpty() }
        // first throws unless the feed holds an item by the poster named here, so this is only
        // used after the feed step has passed.
        val post = { feed().first { it.postingUser?.name == "bob" } }
        val postId = { post().sortKey as String }
        val bob = { post().postingUserId }
        val clip = "$baseUrl/media/clip.mp4"
        val video = { videoHolder.getChildAt(0) as ExampleRichVideoView }
        // !! throws until playVideo has put state for the clip in the store.
        val videoState = { store.state.video[clip]!! }
        // Order matters: account creation and login produce the session that later steps' token
        // needs. Login is tried with a wrong password and then a banned account, each step waiting
        // for the matching error string. Each video play click flips the play state between
        // Pending and Loading, and the seek step waits for the time to reach a third of the
        // duration, for example 30 of 90.
        listOf<Pair<() -> Unit, () -> Boolean>>(
            { loadConfig() } to { store.state.config.timestamp > 0 },
            { openIntro(); touch(introView.link, 0f) } to { reached.contains("intro link: rules") },
            { introView.create.performClick(); Unit } to { usernameView.visibility == View.VISIBLE },
            { tapRandomUsername() } to { usernameView.username.text.isNotEmpty() },
            { log("random name in the field: " + usernameView.username.text); typeUsername("ana") } to { usernameView.error.text.isNotEmpty() },
            { log("username ana: " + usernameView.error.text); typeUsername("newfan") } to { usernameView.next.isEnabled },
            { createAccount("newfan1") } to { store.state.session.user != null },
            { introView.login.performClick(); Unit } to { loginView.visibility == View.VISIBLE },
            { login("ana", "wrong") } to { loginView.error.text.toString() == getString(R.string.auth_error_bad_credentials) },
            { log("login refused: " + loginView.error.text); login("carl", "secret3") } to { loginView.error.text.toString() == getString(R.string.auth_error_user_banned) },
            { log("login refused: " + loginView.error.text); login("ana", "secret1"); toggleLoginPassword() } to { store.state.session.user != null },
            { loadFeed() } to { feed().isNotEmpty() },
            { openItem(postId()) } to { store.state.itemState[postId()]?.item != null },
            { tapLike() } to { store.state.itemState[postId()]?.item?.isVisible == true },
            { log("liked: " + feedItemView.likes.text + " like(s)"); tapMention() } to { reached.any { it.startsWith("mention looked up") } },
            { comment("Nice one @bob") } to { store.state.itemState[postId()]?.item?.count == 1 },
            { log("comments: " + feedItemView.comments.text); openUser(bob()) } to { store.state.users[bob()]?.user != null },
            { tapFollow() } to { store.state.users[bob()]?.user?.isActive == true },
            { log("follow button: " + userView.follow.text); loadFriends(listOf(bob())) } to { reached.any { it.startsWith("following:") } },
            { loadAlerts() } to { alertCells.isNotEmpty() },
            { openRichMedia() } to { true },
            { playVideo(clip); Unit } to { videoState().playState is RequestResult.Pending },
            { log("video playing: $clip, ${video().duration.text} long"); video().play.performClick(); Unit } to { videoState().playState is RequestResult.Loading },
            { log("video paused with its play button"); video().play.performClick(); Unit } to { videoState().playState is RequestResult.Pending },
            { log("video playing again with its play button"); touch(video().seek, 0.5f) } to { videoState().time >= videoState().duration / 3 },
            { log("video sought with its seek bar to ${video().time.text} of ${video().duration.text}") } to { video().controls.visibility == View.GONE },
            { log("video controls hidden by their timer at ${video().time.text}"); video().surface.performClick(); Unit } to { video().controls.visibility == View.VISIBLE },
            { log("video controls shown again by a tap on the video") } to { true }
        )
    }

    private fun run(steps: List<Pair<() -> Unit, () -> Boolean>>, index: Int) {
        // An index equal to the size means every condition has held.
        if (index == steps.size) {
            example.log("done")
            done = true
            return
        }
        // The action runs first, then its condition is registered; whenTrue checks it at once,
        // after the action's synchronous effects.
        steps[index].first()
        example.whenTrue(steps[index].second) { run(steps, index + 1) }
    }

    companion object {
        /**
         * Used both as the system property name and as the intent extra name.
         */
        const val BASE_URL = "kit.api.url"
    }
}
