/*
 * Drives one collab round trip through the UI against a backend started once for the class. A peer
 * posts a tagged item, and SkyPainter opens that post's menu in the home feed and picks collab.
 * The started CollabActivity is launched, and its copied link is checked against the post's id.
 * The link is then sent as a VIEW intent to MainTabActivity, and the drawing screen it starts gets
 * a stroke and is sent. Its result is handed back to the opening screen, and the test ends by
 * reading the post from the backend and expecting one sub-item.
 */
package com.jalromex.popjam.ui.find_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.jalromex.popjam.ui.new_structure.fragments.feed.FeedPostActionsTest;
import com.jalromex.popjam.ui.new_structure.fragments.feed.HomeFeedTest;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A collab: a post's menu in the feed opens it and its link is copied; the link, opened in the app, brings
 * the drawing back to finish, and the finished drawing joins the collab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CollabActivityTest {

    /**
     * Runs once, before the test, so the backend is up before any screen or peer client talks to
     * it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void collabStartsFromAPostsMenuItsLinkIsCopiedAndFinishedFromTheLink() throws Exception {
        // The nanoTime remainder (0 to 99999) gives the post a tag that can be told apart from
        // earlier posts in the same feed, for instance "together4821".
        String tag = "together" + System.nanoTime() % 100000;
        // post returns the new feed item's id, which both the copied link and the final backend
        // count are matched against.
        String collabId = new FeedPeer("DoodleFox").post("Draw with me #" + tag);
        Activity main = CreateFlow.home("SkyPainter");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        // The feed fills asynchronously, so the cell is looked up repeatedly until it exists; the
        // next step looks it up afresh instead of holding an earlier view.
        AppFlow.waitUntil("the post in the feed", () -> HomeFeedTest.cell(feed, tag) != null);
        HomeFeedTest.cell(feed, tag).findViewById(R.id.mMoreOptions).performClick();
        FeedPostActionsTest.choose(main, main.getString(R.string.feed_collab_post));

        // Choosing collab only starts an intent; launching that intent gives a live CollabActivity
        // to inspect.
        CollabActivity collab = (CollabActivity) AppFlow.launch(CreateFlow.started());
        AppFlow.waitUntil("the post's picture", () -> ((ImageView) collab.findViewById(R.id.collab_initial_image)).getDrawable() != null);
        AppFlow.shot(collab, "collab-invite");
        String link = copyLink(collab);
        // Passing the link as the message puts the actual clipboard text in any failure report.
        assertTrue(link, link.contains("action=collaborate&feedItemID=" + collabId));
        assertEquals(LinkCopiedActivity.class.getName(), CreateFlow.started().getComponent().getClassName());

        // The link opened in the app: the collab's drawing comes back to be finished.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, MainTabActivity.class);
        // `opened` is kept because the drawing screen it starts must later return its result to
        // it.
        Activity opened = AppFlow.launch(view);
        Intent finish = CreateFlow.started();
        CreateActivity second = CreateFlow.open(finish).get();
        // One stroke gives the second drawing content before it is sent.
        CreateFlow.stroke(second, 260, 40, 40, 260);
        second.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the finished collab to leave", second::isFinishing);
        // Only after the create screen is finishing is its result delivered to the screen that
        // started it for the finish intent.
        CreateFlow.deliverResult(opened, finish, second);

        // The finished drawing reaches the backend asynchronously, so the sub-item count is polled
        // until it is exactly 1.
        AppFlow.waitUntil("the finished drawing in the collab", () -> subItems(collabId) == 1);
    }

    /** Taps Copy link; returns what the clipboard holds. */
    private static String copyLink(CollabActivity collab) {
        collab.findViewById(R.id.mCopyLinkButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) collab.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads item 0 of the primary clip, which is what the Copy link button has just set.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Logs in as SkyPainter afresh on each call, through AppFlow.peer rather than the app's own
     * session, and returns the feed item's sub-item count.
     */
    private static int subItems(String feedItemId) {
        return AppFlow.peer(client -> {
            ClientDetails details = new ClientDetails();
            return client.getFeedItem(client.usernamePasswordLogin("SkyPainter", "standin1", details).getSessionToken(),
                    new FeedItemId(feedItemId), details).getFeedItem().getContents().getSubItemsSize();
        });
    }
}
