/*
 * Follows a rejam from end to end: one peer posts, a second rejams with a caption, and a third
 * user logs in and finds the post in the home feed with a line naming the rejammer. The test
 * rebinds that cell's header to check that the line fills in only later, then taps the caption to
 * open the rejam list. After the test, popups and screens are closed so that they do not carry
 * into later tests.
 */
package com.jalromex.popjam.ui.new_structure.activity.rejam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedHeaderView;
import com.jalromex.popjam.ui.new_structure.fragments.feed.HomeFeedTest;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rejams of a post on the stand-in backend: a followed user rejams a post with a caption, the home feed shows the
 * post under "rejammed by" that user, and tapping it lists the rejam with its caption.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class RejamListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @After
    public void closeScreens() {
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    @Test
    public void aFollowedUsersRejamIsShownAndListedWithItsCaption() throws Exception {
        // nanoTime mod 100000 gives a tag from 0 to 99999, so HomeFeedTest.cell finds this run's
        // post and not one left on the shared backend.
        String tag = "rainbow" + System.nanoTime() % 100000;
        String postId = new FeedPeer("StarMaker").post("Double rainbow #" + tag);
        new FeedPeer("DoodleFox").rejam(postId, "Look up!");
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        // The feed fills in after login, so the cell is waited for before it is read.
        AppFlow.waitUntil("the rejammed post in the feed", () -> HomeFeedTest.cell(feed, tag) != null);
        View cell = HomeFeedTest.cell(feed, tag);
        TextView rejammedBy = cell.findViewById(R.id.mRejamUsersAndCaption);
        AppFlow.waitUntil("the rejam line", () -> rejammedBy.getText().toString().contains("DoodleFox"));
        assertTrue(rejammedBy.getText().toString().contains("Look up!"));
        AppFlow.shot(main, "feed-rejammed");

        // the rejammers are fetched off the main thread, so a bind returns before their names
        rejammedBy.setText("");
        // getPositionForView maps the on-screen cell back to its adapter position, giving the
        // FeedPost the cell shows.
        FeedPost post = (FeedPost) feed.getItemAtPosition(feed.getPositionForView(cell));
        ((FeedHeaderView) cell.findViewById(R.id.mFeedHeaderCell)).setReJamUserNamesAndComments(post);
        assertEquals("", rejammedBy.getText().toString());
        AppFlow.waitUntil("the rejam line again", () -> rejammedBy.getText().toString().contains("DoodleFox"));

        cell.findViewById(R.id.mReJamCaptionContainer).performClick();
        // Tapping the caption container opens the rejam list as the next screen.
        Activity rejams = AppFlow.nextScreen();
        assertTrue(rejams instanceof RejamListActivity);
        ListView list = rejams.findViewById(R.id.mNotificationList);
        // The list must hold exactly one row, DoodleFox's rejam.
        AppFlow.waitUntil("the rejam's user", () -> list.getChildCount() == 1
                && "DoodleFox".equals(((TextView) list.getChildAt(0).findViewById(R.id.mPostName)).getText().toString()));
        assertEquals("Look up!", ((TextView) list.getChildAt(0).findViewById(R.id.mCaptionText)).getText().toString());
        AppFlow.shot(rejams, "rejam-list");
    }
}
