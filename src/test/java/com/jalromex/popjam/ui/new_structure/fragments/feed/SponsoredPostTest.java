/*
 * Runs the home feed through three kinds of sponsored content. First, a campaign set in the
 * backend's settings must show its promoted post exactly once, as an ad post whose call-to-action
 * button opens the comments, the rich content player or an install dialog. Second, filler, empty
 * or unknown-type campaigns must add no ad post. Third, malformed ad responses handed straight to
 * the feed fragment must add nothing. Each case logs a user in, polls the feed ListView with
 * AppFlow.waitUntil, and inspects its rows with adCell and copies. noCampaigns runs after every
 * test and clears the campaign, so the next test starts with no ad configured.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.server.new_structure.models.customtypes.PopJamCustomTypes;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAResponse;

/**
 * Sponsored posts in the home feed: a campaign set on the stand-in backend reaches the app through the ad SDK's
 * stand-in loader; the app's own code puts the promoted post into the feed as an ad post with its action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class SponsoredPostTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The returned backend is not kept here; campaign and noCampaigns call AppFlow.backend()
        // again each time they need it.
        AppFlow.backend();
    }

    @Test
    public void aCampaignShowsThePostOnceAsAnAdWhoseButtonDoesWhatItsTypeSays() throws Exception {
        BackendUser reader = new BackendUser("Reader");
        // Keeps the last item in the games tag feed whose contents have external content set; game
        // stays null if no item has any, so the test needs at least one such item.
        FeedItem game = null;
        for (FeedItem item : reader.client.getPopjamTagFeed(reader.details(), new PopjamTag("games"), new FeedLookup()).getResult().getFeedItems()) {
            game = item.getContents().isSetExternalContent() ? item : game;
        }
        // The Play button must later pass exactly this URL to RichContentActivity.
        String gameUrl = reader.client.getFeedItem(reader.token, game.getFeedItemId(), reader.details()).getRichContent().getContentUrl();
        // Each pass builds new users and its own campaign, so posts from earlier passes do not
        // count toward this pass's checks.
        String[] types = {"findOutMore", "playRichContent", "appInstall"};
        for (String type : types) {
            BackendUser me = new BackendUser("Reader");
            BackendUser poster = new BackendUser("Brand");
            // Following the poster is what puts the poster's new post into this user's home feed.
            me.client.followUser(me.token, poster.id, "", me.details());
            String post = poster.post("Our new game is out " + type).getValue();
            // For playRichContent the campaign promotes the external game item, so there is rich
            // content to play; the other types promote the new post. The data block's feedItemId
            // is always the new post.
            String promoted = type.equals("playRichContent") ? game.getFeedItemId().getValue() : post;
            // With type findOutMore and post id P the fields read
            // "feedItemId":"P","type":"findOutMore","data":{"feedItemId":"P","google":"com.example.game"};
            // campaign then adds the placement id in front.
            campaign("\"feedItemId\":\"" + promoted + "\",\"type\":\"" + type + "\",\"data\":{\"feedItemId\":\"" + post
                    + "\",\"google\":\"com.example.game\"}");
            ActivityController<MainTabActivity> screen = me.logIn();
            ListView feed = screen.get().findViewById(R.id.mFragmentListView);
            // The ad arrives some time after login, so the test polls until a visible row holds an
            // ad post.
            AppFlow.waitUntil("the ad post", () -> adCell(feed) != null);
            FeedPost ad = (FeedPost) feed.getItemAtPosition(feed.getPositionForView(adCell(feed)));
            assertEquals(promoted, ad.getFeedItemId().get().getValue());
            // Exactly one row carries the promoted id, so the post is not also listed as a plain
            // post beside the ad.
            assertEquals(1, copies(feed, promoted));

            Button action = adCell(feed).findViewById(R.id.mCallToActionButton);
            if (type.equals("findOutMore")) {
                assertEquals("Find out more", action.getText().toString());
                // The click is made only after the ad payload holds its action post.
                AppFlow.waitUntil("the post to find out more about", () -> ad.getAdPayload().getActionFeedPost() != null);
                action.performClick();
                Intent opened = AppFlow.nextStarted(10_000);
                assertEquals(FeedItemCommentsActivity.class.getName(), opened.getComponent().getClassName());
                // The comments screen gets the post in the JC_FEED_ITEM extra; its id must be the
                // data block's post.
                assertEquals(post, ((FeedPost) opened.getSerializableExtra("JC_FEED_ITEM")).getFeedItemId().get().getValue());
            } else if (type.equals("playRichContent")) {
                assertEquals("Play", action.getText().toString());
                action.performClick();
                Intent opened = AppFlow.nextStarted(10_000);
                assertEquals(RichContentActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(gameUrl, opened.getStringExtra("RICH_CONTENT"));
            } else {
                assertEquals("Install", action.getText().toString());
                action.performClick();
                // Install first shows a dialog; only its OK button leads on to the store intent,
                // whose URI carries the google package from the campaign data.
                Dialog dialog = AppFlow.shownWith(R.id.mOutboundButtonOK);
                assertNotNull(dialog);
                dialog.findViewById(R.id.mOutboundButtonOK).performClick();
                assertEquals("market://details?id=com.example.game", AppFlow.nextStarted(10_000).getDataString());
            }
            AppFlow.shot(screen.get(), "feed-ad-" + type);
            // Each pass destroys its screen before the next pass logs another user in.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aFillerAdAnEmptyOneAndAnUnknownActionShowNoAdPost() throws Exception {
        // In the first format %s and %1$s both take the first argument, so the filler campaign
        // points both fields at the new post. The second campaign has no feedItemId, and the third
        // uses the type dance, which is none of the three types above.
        String[] campaigns = {"\"filler\":true,\"feedItemId\":\"%s\",\"type\":\"findOutMore\",\"data\":{\"feedItemId\":\"%1$s\"}",
                "\"type\":\"findOutMore\"", "\"feedItemId\":\"%s\",\"type\":\"dance\",\"data\":{}"};
        for (String campaign : campaigns) {
            BackendUser me = new BackendUser("Reader");
            BackendUser poster = new BackendUser("Brand");
            me.client.followUser(me.token, poster.id, "", me.details());
            String post = poster.post("Not an ad").getValue();
            campaign(String.format(campaign, post));
            ActivityController<MainTabActivity> screen = me.logIn();
            ListView feed = screen.get().findViewById(R.id.mFragmentListView);
            // Waits first for the plain post, then lets 3000 ms pass so an ad answer has time to
            // arrive before the test asserts there is no ad row.
            AppFlow.waitUntil("the post", () -> copies(feed, post) == 1);
            long end = System.currentTimeMillis() + 3000;
            // Used as a timed pause: the condition only turns true once the clock passes end.
            AppFlow.waitUntil("the ad request answered", () -> System.currentTimeMillis() > end);
            assertNull(adCell(feed));
            // The plain post is still there exactly once, so the campaign neither added a copy nor
            // removed it.
            assertEquals(1, copies(feed, post));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void anAdWithoutItsPostOrAnActionObjectShowsNoAdPost() throws Exception {
        // The stand-in backend always sends both parts, so the ad SDK's answer is handed to the feed directly.
        ActivityController<MainTabActivity> screen = new BackendUser("Reader").logIn();
        // Keeps the FeedFollowingFragment among the main activity's fragments; home stays null if
        // there is none.
        AbstractFeedFragment home = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedFollowingFragment) home = (AbstractFeedFragment) fragment;
        }
        // The four payloads are an action without a post id, a post id without an action, an
        // action given as a string instead of an object, and an empty action object.
        String[] customs = {"{\"customAction\":{\"type\":\"none\"}}", "{\"feedItemId\":\"post-1\"}",
                "{\"feedItemId\":\"post-1\",\"customAction\":\"none\"}", "{\"feedItemId\":\"post-1\",\"customAction\":{}}"};
        for (String custom : customs) {
            // Each response uses the app's primary placement id and holds a single SAAd. The
            // payload string is assigned into that ad before the response is passed to the
            // fragment.
            SAResponse response = new SAResponse(PopJamCustomTypes.getPrimaryTypeId());
            response.d.add(new SAAd());
            response.d.get(0).r.g = custom;
            home.a(response);
        }
        // Checked only after all four responses, so no single one of them may add an ad row.
        assertNull(adCell(screen.get().findViewById(R.id.mFragmentListView)));
        screen.pause().stop().destroy();
    }

    @After
    public void noCampaigns() throws Exception {
        // Setting null removes the campaign; the popups and screens are then closed so the next
        // test starts from no open activity.
        AppFlow.backend().settings().setAdCampaigns(null);
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    /** Sets one campaign (its fields after the placement) for the app's ad placement on the stand-in backend. */
    private static void campaign(String fields) throws Exception {
        // The JSON is a one-element array with the placement id first, then the given fields; for
        // example, fields "type":"findOutMore" give [{"placementId":<id>,"type":"findOutMore"}].
        AppFlow.backend().settings().setAdCampaigns("[{\"placementId\":" + PopJamCustomTypes.getPrimaryTypeId() + "," + fields + "}]");
    }

    /** The shown cell of an ad post, or null. */
    private static View adCell(ListView feed) {
        // Only rows attached as children are searched. getFirstVisiblePosition plus i maps child
        // index i to its adapter position, so an ad scrolled out of view gives null.
        for (int i = 0; i < feed.getChildCount(); i++) {
            Object item = feed.getItemAtPosition(feed.getFirstVisiblePosition() + i);
            if (item instanceof FeedPost && ((FeedPost) item).isAd()) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }

    /** How many of the feed's posts are the one with that id. */
    private static int copies(ListView feed, String id) {
        int copies = 0;
        // Unlike adCell, this walks the whole adapter, including rows not on screen; posts without
        // an id are skipped.
        for (int i = 0; i < feed.getCount(); i++) {
            Object item = feed.getItemAtPosition(i);
            if (item instanceof FeedPost && ((FeedPost) item).getFeedItemId().isPresent()
                    && id.equals(((FeedPost) item).getFeedItemId().get().getValue())) {
                copies++;
            }
        }
        return copies;
    }
}
