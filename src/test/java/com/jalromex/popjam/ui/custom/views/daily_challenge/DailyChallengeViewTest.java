/*
 * Checks the daily challenge card on the main tab against the challenge the backend reports,
 * fetched through AppFlow.peer with empty ClientDetails. The first test waits until the card has
 * its click listener and poster name, then drains pending starts so the Intent read after tapping
 * ENTER is the one the card starts. The other two tests close the card: once across a relaunch of
 * MainTabActivity, and once on a lone DailyChallengeView whose show call brings it back.
 */
package com.jalromex.popjam.ui.custom.views.daily_challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.DailyChallenge;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The daily challenge card at the top of the feed: the backend's challenge, its post and poster; ENTER opens the
 * challenge's comments; a closed card stays closed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyChallengeViewTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    private static DailyChallenge todays() {
        return AppFlow.peer(client -> client.getDailyChallenge(new ClientDetails())).getDailyChallenge();
    }

    @Test
    public void feedShowsTheChallengeAndEnterOpensItsComments() throws Exception {
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        View enter = main.findViewById(R.id.mDailyChallengeEnterButton);
        TextView poster = main.findViewById(R.id.mUserNameAndBadgeLayout).findViewById(R.id.mPostName);
        // Both the listener and the poster's name depend on data loaded after login, so the card
        // is read only once both are set.
        AppFlow.waitUntil("the challenge's post and poster", () -> enter.hasOnClickListeners() && poster.length() > 0);
        AppFlow.shot(main, "daily-challenge-card");
        DailyChallenge challenge = todays();
        assertEquals(challenge.getDesc(), ((TextView) main.findViewById(R.id.mDailyChallengeText)).getText().toString());
        // The poster's name as the backend's data gives it for the challenge's post.
        assertEquals("TutorialPal", poster.getText().toString());

        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
        enter.performClick();
        Intent comments = AppFlow.nextStarted(1000);
        assertEquals(FeedItemCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertTrue(comments.getBooleanExtra(FeedItemCommentsActivity.IS_DAILY_CHALLENGE, false));
        // The card passes the comments screen its post as a serialized FeedPost under
        // JC_FEED_ITEM, and that post's id must be the challenge's.
        assertEquals(challenge.getFeedItemId(), ((FeedPost) comments.getSerializableExtra("JC_FEED_ITEM")).getFeedItemId().get());
    }

    @Test
    public void closedCardStaysClosedOnTheNextStart() {
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        // The card's root is found from the window's root view by the rootView id, so visibility
        // is checked on the whole card, not just its text.
        View card = main.findViewById(R.id.mDailyChallengeText).getRootView().findViewById(R.id.rootView);
        main.findViewById(R.id.mCloseButton).performClick();
        assertEquals(View.GONE, card.getVisibility());

        Activity again = AppFlow.launch(MainTabActivity.class);
        AppFlow.waitUntil("the feed", () -> again.findViewById(R.id.mFragmentListView) != null);
        // The card is still gone in a new MainTabActivity, so the closed state outlives the
        // activity that closed it.
        assertEquals(View.GONE, again.findViewById(R.id.rootView).getVisibility());
    }

    @Test
    public void aClosedCardShownAgainShowsItsContent() {
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        DailyChallengeView card = new DailyChallengeView(main);
        card.findViewById(R.id.mCloseButton).performClick();
        // show makes the card visible again even after a close.
        card.show();
        assertEquals(View.VISIBLE, card.findViewById(R.id.rootView).getVisibility());
    }
}
