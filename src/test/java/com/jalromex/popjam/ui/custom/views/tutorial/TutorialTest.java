/*
 * Walks a new account from the launcher through sign-up into the tutorial. It builds each screen's
 * activity with Robolectric from the Intent the app started and steps its lifecycle by hand in the
 * order a real screen change would. After each move it checks the step TutorialManager reports and
 * the text of the overlay, which is found through its skip button. The full test goes from the
 * feed to comments, to create, back to comments and on to the feed, handing the drawing's result
 * to comments by hand before restarting it; the short test skips from the first overlay. started
 * passes over intents with no component, and tappable finds the view that actually takes a tap.
 */
package com.jalromex.popjam.ui.custom.views.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.new_structure.activity.LauncherActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.superawesome.popjamapac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The onboarding tutorial after sign-up: five steps over the feed, the tutorial user's post, the reply drawn on the
 * create screen and the way back to the feed; or skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {

    /** Signs up from the start (a generated name, a password, an avatar) and returns the main tab it opens. */
    private static ActivityController<MainTabActivity> signUp() {
        AppFlow.launch(LauncherActivity.class);
        Activity start = AppFlow.next();
        start.findViewById(R.id.createAccountButton).performClick();
        Activity signUp = AppFlow.next();
        EditText username = signUp.findViewById(R.id.mUsernameInput);
        signUp.findViewById(R.id.mCreateUsernameGroup).performClick();
        // Tapping the username group makes the app fill the field with a generated name; the test
        // waits for it instead of typing one.
        AppFlow.waitUntil("a generated name", () -> username.length() > 0);
        ((EditText) signUp.findViewById(R.id.mPasswordInput)).setText("secret1");
        signUp.findViewById(R.id.createUserButton).performClick();
        Activity avatar = AppFlow.next();
        GridView avatars = avatar.findViewById(R.id.mAvatarGrid);
        // The grid must hold at least three avatars before position 2, the third, is clicked.
        AppFlow.waitUntil("the avatars", () -> avatars.getCount() > 2);
        avatars.performItemClick(null, 2, 2);
        avatar.findViewById(R.id.mGo).performClick();
        // Sign-up starts the main tab rather than opening it here, so its Intent is taken and the
        // activity is built from it below, keeping the FromSignUp extra.
        Intent main = AppFlow.nextStarted(10_000);
        assertTrue(main.getBooleanExtra("FromSignUp", false));
        return Robolectric.buildActivity(MainTabActivity.class, main).setup().visible();
    }

    private static TutorialManager.TUTORIAL_STATE step(Activity activity) {
        return JCApp.getTutorialManager(activity).getCurrentState();
    }

    /** The overlay of the current step: the view holding its skip button, shown. */
    private static View overlay(Activity activity) {
        View skip = activity.findViewById(R.id.mButtonSkip);
        // Returns null when there is no skip button or it is hidden, which the tests read as no
        // tutorial step being shown.
        return skip == null || !skip.isShown() ? null : (View) skip.getParent();
    }

    /**
     * Searches depth-first, the view itself and then each child in order, returning the first view
     * with a click listener, or null.
     */
    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the app starts within the time given, passing over the main tab's permission request. */
    private static Intent started(long timeoutMs) {
        Intent intent;
        // Each pass waits up to timeoutMs, so skipping several component-less intents can take
        // longer than the timeout given. A null ends the loop.
        do {
            intent = AppFlow.nextStarted(timeoutMs);
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void tutorialLeadsFromTheFeedThroughAReplyBackToTheFeed() throws Exception {
        ActivityController<MainTabActivity> mainController = signUp();
        MainTabActivity main = mainController.get();
        // Sign-up leaves the login state at SHOW_TUTORIAL until the tutorial ends.
        assertEquals(JCLoginState.LoginState.SHOW_TUTORIAL, JCApp.getLoginState(main).getLoginState());

        // Step 1 over the feed, which shows the tutorial user's post; the daily challenge waits.
        assertEquals(TutorialManager.TUTORIAL_STATE.STEP1, step(main));
        assertEquals(main.getString(R.string.onboarding_step1_text), text(overlay(main)));
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the tutorial user's post", () -> feed.getCount() > 1);
        AppFlow.shot(main, "tutorial-1");
        main.findViewById(R.id.mDailyChallengeEnterButton).performClick();
        // During step 1, the challenge's ENTER starts nothing within 300 ms.
        assertNull(started(300));
        // Scrolls the list to position 1 so the post's picture view exists to be found.
        feed.setSelection(1);
        AppFlow.waitUntil("the post's picture", () -> main.findViewById(R.id.mFeedImageView) != null);
        // The tap goes to the first view under the picture that has a listener, which may be the
        // picture itself.
        tappable(main.findViewById(R.id.mFeedImageView)).performClick();

        // Step 2 over the post's comments: the rainbow opens the create screen, with step 3.
        Intent commentsIntent = started(10_000);
        assertEquals(FeedItemCommentsActivity.class.getName(), commentsIntent.getComponent().getClassName());
        ActivityController<FeedItemCommentsActivity> commentsController =
                Robolectric.buildActivity(FeedItemCommentsActivity.class, commentsIntent).setup().visible();
        FeedItemCommentsActivity comments = commentsController.get();
        assertEquals(TutorialManager.TUTORIAL_STATE.STEP2, step(comments));
        assertEquals(comments.getString(R.string.onboarding_step2_text), text(overlay(comments)));
        AppFlow.shot(comments, "tutorial-2");
        comments.findViewById(R.id.rainbow_button).performClick();
        Intent createIntent = started(10_000);
        // Comments is paused and stopped before create opens, as when another screen comes in
        // front of it.
        commentsController.pause().stop();
        ActivityController<CreateActivity> createController = CreateFlow.open(createIntent);
        CreateActivity create = createController.get();
        assertEquals(TutorialManager.TUTORIAL_STATE.STEP3, step(create));
        assertEquals(create.getString(R.string.onboarding_step3_text), text(overlay(create)));
        AppFlow.shot(create, "tutorial-3");

        // The drawing sent, step 4 over the comments with the reply.
        CreateFlow.stroke(create, 40, 40, 200, 150);
        create.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the drawing sent", create::isFinishing);
        createController.pause().stop().destroy();
        // The reply's result is handed to comments by hand, and comments is then restarted and
        // resumed as after create closes. Step 4 is read only after that.
        CreateFlow.deliverResult(comments, createIntent, create);
        commentsController.restart().resume();
        assertEquals(TutorialManager.TUTORIAL_STATE.STEP4, step(comments));
        assertEquals(comments.getString(R.string.onboarding_step4_text), text(overlay(comments)));
        // Waits for layout so the overlay has a height before the shot.
        AppFlow.waitUntil("the overlay laid out", () -> overlay(comments).getHeight() > 0);
        AppFlow.shot(comments, "tutorial-4");

        // Back on the feed: step 5 shows and the tutorial is complete; a tap anywhere takes the last overlay away.
        comments.onBackPressed();
        assertTrue(comments.isFinishing());
        commentsController.pause().stop().destroy();
        // Pausing and resuming the main tab brings it back after comments finishes. By then the
        // state is NONE and the user LOGGED_IN, while step 5's overlay is still shown.
        mainController.pause().resume();
        assertEquals(TutorialManager.TUTORIAL_STATE.NONE, step(main));
        assertEquals(JCLoginState.LoginState.LOGGED_IN, JCApp.getLoginState(main).getLoginState());
        View last = overlay(main);
        assertEquals(main.getString(R.string.onboarding_step5_text), text(last));
        AppFlow.waitUntil("the overlay laid out", () -> last.getHeight() > 0);
        AppFlow.shot(main, "tutorial-5");
        // A tap on the overlay itself removes it.
        last.performClick();
        assertNull(overlay(main));
    }

    @Test
    public void skippedTutorialLeavesTheUserLoggedIn() {
        MainTabActivity main = signUp().get();
        View first = overlay(main);
        assertNotNull(first);
        // Skipping from step 1 ends the tutorial at once.
        main.findViewById(R.id.mButtonSkip).performClick();
        assertNull(overlay(main));
        assertEquals(TutorialManager.TUTORIAL_STATE.NONE, step(main));
        assertEquals(JCLoginState.LoginState.LOGGED_IN, JCApp.getLoginState(main).getLoginState());
        // The first overlay is removed from the window, not just hidden.
        assertFalse(first.isAttachedToWindow());
    }

    /**
     * Fails with a message when no step is shown. Otherwise it reads the overlay's first child,
     * which must be a TextView holding the step text.
     */
    private static String text(View overlay) {
        assertNotNull("a tutorial step is shown", overlay);
        return ((android.widget.TextView) ((ViewGroup) overlay).getChildAt(0)).getText().toString();
    }
}
