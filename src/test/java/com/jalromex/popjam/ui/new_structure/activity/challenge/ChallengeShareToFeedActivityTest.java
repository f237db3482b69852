/*
 * Logs in, fetches the game challenges through the app's Thrift client and opens the first
 * challenge's rich content page. Instead of running the page, the test builds a PNG, encodes it in
 * Base64 and gives it to a RichContentBridge as the page's share message, which starts the share
 * screen. A caption longer than the limit is typed and the share is sent. A fresh main tab is then
 * polled until a feed post with that caption and an http image URL appears.
 */
package com.jalromex.popjam.ui.new_structure.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.GetGameChallengesResponse;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentBridge;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentCallback;
import com.superawesome.popjamapac.R;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A game challenge's result shared to the feed: the game page asks the app's bridge to share, the
 * share screen takes a caption of at most 120 characters, and the post reaches the home feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeShareToFeedActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void challengeResultIsSharedWithACaptionOfAtMost120Characters() throws Exception {
        Activity main = CreateFlow.home("DoodleFox");
        ListenableFuture<GetGameChallengesResponse> challenges = JCApp.getThriftClient().getGameChallenges();
        AppFlow.waitUntil("the game challenges", challenges::isDone);
        // The first challenge is taken, so the backend must offer at least one.
        GameChallenge challenge = challenges.get().getGameChallenges().get(0);
        RichContentActivity.startWithChallenge(main, challenge.getRichContentDetail().getRichContent().getContentUrl(), challenge);
        RichContentActivity game = (RichContentActivity) AppFlow.next();
        // the game sits above the main tab, as in the app's task
        org.robolectric.Shadows.shadowOf(game).setIsTaskRoot(false);

        // what the game page sends through the bridge when the player shares the result
        Bitmap result = Bitmap.createBitmap(608, 608, Bitmap.Config.ARGB_8888);
        result.eraseColor(0xFF8E44AD);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 text on one line, because it is placed inside a single message
        // string.
        String image = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // The message has the form 1:challengeShareToFeed:"payload", where the payload is the
        // Base64 image with ?answer=owl appended. The game activity serves as both the bridge's
        // activity and its callback.
        new RichContentBridge(game, (RichContentCallback) game, challenge)
                .onMessage(0, "1:challengeShareToFeed:\"" + image + "?answer=owl\"");

        ChallengeShareToFeedActivity share = (ChallengeShareToFeedActivity) AppFlow.next();
        EditText caption = share.findViewById(R.id.mChallengeCaptionInput);
        // The typed text is 18 characters plus 150 of repeated "hoot ", 168 in all. The field
        // keeps 120 of them, and the counter then reads 0.
        caption.setText("I am a night owl! " + Strings.repeat("hoot ", 30));
        assertEquals(120, caption.getText().length());
        assertEquals("0", ((TextView) share.findViewById(R.id.mChallengeCharacterCount)).getText().toString());
        AppFlow.shot(share, "challenge-share");
        share.findViewById(R.id.mChallengeDoneBtn).performClick();
        // Done hands the shared result on and finishes the share screen; the wait ends once the
        // screen is finishing.
        AppFlow.waitUntil("the shared result to leave", share::isFinishing);

        MainTabActivity home = AppFlow.launch(MainTabActivity.class);
        ListView feed = home.findViewById(R.id.mFragmentListView);
        // The 120 kept characters are the 18-character opening, 20 full "hoot " and then "ho", so
        // there is no trailing space for trim to remove.
        String posted = caption.getText().toString().trim();
        AppFlow.waitUntil("the result in the home feed", () -> {
            // The adapter may still be null while the feed loads; the lambda then returns false
            // and the wait tries again.
            for (int i = 0; feed.getAdapter() != null && i < feed.getAdapter().getCount(); i++) {
                Object item = feed.getAdapter().getItem(i);
                if (item instanceof FeedPost && posted.equals(((FeedPost) item).getText())) {
                    // If the matching post's image URL does not yet start with http, the wait goes
                    // on until the upload has given it one.
                    return ((FeedPost) item).getImageUrl().startsWith("http");
                }
            }
            return false;
        });
        assertTrue(posted.startsWith("I am a night owl!"));
    }
}
