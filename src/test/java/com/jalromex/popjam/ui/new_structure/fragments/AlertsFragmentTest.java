/*
 * Checks the alerts tab against app events that a second user's actions create on the backend: a
 * follow, a like, comments, a rejam, and bumps at the same coordinates. The tests check the tab's
 * badge count, the text each cell shows, the empty state, and which activity a tap on a cell
 * starts. Cell text is read by asking the adapter for a fresh view at each position, so rows that
 * are off screen are read too. ShakeCell and FeedPostCell are also bound directly, to check a
 * shake's time and a reused row.
 */
package com.jalromex.popjam.ui.new_structure.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJReputationLevelUpEvent;
import com.jalromex.popjam.server.app_events.events.PJShakeEvent;
import com.jalromex.popjam.server.contact_book.JCUserReputation;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.LevelDetailsActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.notifications.FeedPostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.notifications.ShakeCell;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The alerts tab: the backend's app events as cells, the tab's badge, and what a tap on a cell opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AlertsFragmentTest {

    /**
     * Runs once before all tests, so they share one backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void aLikeByAnotherUserBadgesTheTabAndShowsAnAlertThatOpensThePost() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser fan = new BackendUser("Fan");
        FeedItemId post = me.post("Look at my drawing");
        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);
        // The badge is the count view inside the alerts button; it is empty before any event.
        TextView badge = main.findViewById(R.id.mAlertsButton).findViewById(R.id.mNotificationTV);
        assertTrue(badge.getText().toString().isEmpty());

        // The like comes from the other user's client while the screen is open.
        fan.client.toggleFeedItemLiked(fan.token, post, true, fan.details());

        AppFlow.waitUntil("the badge", () -> "1".equals(badge.getText().toString()));
        main.showTab(MainTab.ALERTS);
        ListView alerts = main.findViewById(R.id.mNotificationList);
        assertEquals("liked your post", actionText(alerts, 0));
        // The name is the visible text of the name-and-badge layout, with its parts joined by
        // spaces.
        AppFlow.waitUntil("the liker's name", () -> alerts.getChildCount() > 0 && fan.name.equals(text(alerts.getChildAt(0).findViewById(R.id.mUserNameAndBadgeLayout))));
        // Opening the alerts tab clears the badge.
        assertTrue(badge.getText().toString().isEmpty());
        AppFlow.shot(main, "profile-alerts");
        alerts.performItemClick(alerts.getChildAt(0), 0, 0);
        Intent opened = AppFlow.nextStarted(10_000);
        assertEquals(FeedItemCommentsActivity.class.getName(), opened.getComponent().getClassName());
        // The JC_FEED_ITEM extra must be the liked post.
        assertEquals(post.getValue(), ((FeedPost) opened.getSerializableExtra("JC_FEED_ITEM")).getFeedItemId().get().getValue());
    }

    @Test
    public void eachKindOfEventHasItsCellAndTapsOpenTheProfileOrTheLevels() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser fan = new BackendUser("Fan");
        FeedItemId post = me.post("My drawing");
        fan.client.followUser(fan.token, me.id, "t", fan.details());
        fan.client.toggleFeedItemLiked(fan.token, post, true, fan.details());
        fan.client.postFeedItemComment(fan.token, post, new FullMessage().setText("Lovely"), fan.details());
        fan.client.postFeedItemComment(fan.token, post, new FullMessage().setText("@" + me.name + " hi"), fan.details());
        fan.rejam(post);
        me.client.bump(me.token, new BumpCoordinates(51.5, -0.1), me.details());
        // Both users bump at the same coordinates, which is expected to produce the handshake
        // alert.
        fan.client.bump(fan.token, new BumpCoordinates(51.5, -0.1), fan.details());
        ActivityController<MainTabActivity> screen = me.logIn();
        MainTabActivity main = screen.get();
        main.showTab(MainTab.ALERTS);
        ListView alerts = main.findViewById(R.id.mNotificationList);
        // At least seven rows, one for each text checked below; the adapter may hold more.
        AppFlow.waitUntil("the alerts", () -> alerts.getCount() >= 7);

        // All action texts, one per line, used as the failure message.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < alerts.getCount(); i++) {
            texts.append(actionText(alerts, i)).append('\n');
        }
        for (String expected : new String[] {"followed you", "liked your post", "commented on your post",
                "mentioned you in a comment", "rejammed your post", "You shook hands with a PopJammer", "You reached level 2!"}) {
            assertTrue(expected + " in\n" + texts, texts.indexOf(expected) >= 0);
        }
        ShakeCell noon = new ShakeCell(main, alerts);
        noon.bind(0, new PJShakeEvent(fan.id, System.currentTimeMillis(), 12, 0, new AppEventId("noon")));
        // A shake event built with 12 and 0 reads as 12pm.
        assertEquals("You shook hands with a PopJammer 12pm", text(noon.getView().findViewById(R.id.mActionText)));
        FeedPostCell row = new FeedPostCell(main, alerts); // a row that showed a liked post, reused for a level-up
        row.bind(0, (PJBaseEvent) alerts.getAdapter().getItem(indexOf(alerts, "liked your post")));
        // Once the liked post's preview is showing, rebinding the row must hide it.
        AppFlow.waitUntil("the post preview", () -> row.getView().findViewById(R.id.mPostImage).getVisibility() == View.VISIBLE);
        row.bind(0, new PJReputationLevelUpEvent(fan.id, System.currentTimeMillis(), JCUserReputation.VIP, new AppEventId("vip")));
        assertEquals("You are now a VIP!", text(row.getView().findViewById(R.id.mActionText)));
        // The level-up binding must make the image invisible, so the earlier post's preview does
        // not stay on screen.
        assertEquals(View.INVISIBLE, row.getView().findViewById(R.id.mPostImage).getVisibility());
        tap(alerts, "followed you");
        assertEquals(FriendProfileActivity.class.getName(), AppFlow.nextStarted(10_000).getComponent().getClassName());
        // This lifecycle cycle shows the level-up popup, and the loop below closes it before the
        // next tap.
        screen.pause().stop().restart().start().resume();
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) { // the level-up popup a resume shows
            if (shown.isShowing() && shown.findViewById(R.id.mLevelUpPopUpOK) != null) {
                shown.findViewById(R.id.mLevelUpPopUpOK).performClick();
            }
        }
        tap(alerts, "You reached level 2!");
        assertEquals(LevelDetailsActivity.class.getName(), AppFlow.nextStarted(10_000).getComponent().getClassName());
    }

    @Test
    public void aUserWithNoAlertsSeesTheEmptyState() throws Exception {
        MainTabActivity main = new BackendUser("Quiet").logIn().get();
        main.showTab(MainTab.ALERTS);
        assertEquals(0, ((ListView) main.findViewById(R.id.mNotificationList)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_notification_container).getVisibility());
    }

    /**
     * Clicks with a fresh view for the position, so the tap also works on rows that are off
     * screen.
     */
    private static void tap(ListView alerts, String text) {
        int i = indexOf(alerts, text);
        alerts.performItemClick(alerts.getAdapter().getView(i, null, alerts), i, 0);
    }

    /**
     * Returns the first row whose action text starts with the text, and throws if no row matches.
     */
    private static int indexOf(ListView alerts, String text) {
        for (int i = 0; i < alerts.getCount(); i++) {
            if (actionText(alerts, i).startsWith(text)) {
                return i;
            }
        }
        throw new AssertionError("No alert " + text);
    }

    /** What the alert at that position says its user did, as its cell shows it. */
    private static String actionText(ListView alerts, int position) {
        // A null convertView makes the adapter build a new view for the position.
        return text(alerts.getAdapter().getView(position, null, alerts).findViewById(R.id.mActionText));
    }

    /**
     * A TextView gives its own text; otherwise the visible, non-empty text of each direct child is
     * joined with single spaces. Children reading "Fan" (visible) and "VIP" (gone) give "Fan";
     * with both visible they give "Fan VIP".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty() && ((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                text.append(text.length() == 0 ? "" : " ").append(child);
            }
        }
        return text.toString();
    }
}
