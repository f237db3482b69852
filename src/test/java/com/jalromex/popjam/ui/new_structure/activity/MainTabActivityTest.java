/*
 * Drives the logged-in main screen under Robolectric against one backend started for the whole
 * class. It checks which fragment fills the fragment holder after each tab button, which activity
 * each menu item or search box starts, and which popups appear after log-in or on a later start.
 * Most tests begin with logIn, which waits for the feed list and closes the log-in popups, so
 * later dialog lookups see only what the test triggers. Each started or startedIntent call takes
 * the next start from AppFlow.nextStarted, so every assertion on a started screen uses up one
 * start. The After hook closes popups and screens so that each test begins from nothing.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jalromex.jellychat.AppEvent;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.EventUpdates;
import com.jalromex.jellychat.UserFollowedYouEvent;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.SettingsActivity;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchContentActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.tabbar.MainTabBar;
import com.jalromex.popjam.ui.new_structure.fragments.AlertsFragment;
import com.jalromex.popjam.ui.new_structure.fragments.discover.DiscoverFragment;
import com.jalromex.popjam.ui.new_structure.fragments.feed.FeedFollowingFragment;
import com.jalromex.popjam.ui.new_structure.fragments.profile.ProfileTabsFragment;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.PopupTracker;
import com.superawesome.popjamapac.R;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen after the log-in on the stand-in backend: its tabs, their menus, the create and filter buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabActivityTest {

    /**
     * Runs once before any test in the class, so all the tests share one backend and every account
     * that earlier tests created on it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void theTabsSwitchAndTheirMenusOpenFindUsersSearchAndSettings() throws Exception {
        // Logging in lands on the feed tab, so the first page shown in the holder is the following
        // feed.
        MainTabActivity main = logIn();
        assertTrue(shown(main) instanceof FeedFollowingFragment);

        main.findViewById(R.id.mDiscoverButton).performClick();
        assertTrue(shown(main) instanceof DiscoverFragment);
        AppFlow.shot(main, "main-discover");
        // With the discover tab shown, this menu click must start the find-users screen, which is
        // read as the next started intent.
        shadowOf(main).clickMenuItem(0);
        assertEquals(GetFollowersActivity.class.getName(), started());
        // The action bar's custom view holds a caption input; on the discover tab, tapping it
        // opens the content search instead of taking text.
        main.getSupportActionBar().getCustomView().findViewById(R.id.mCaptionInput).performClick();
        assertEquals(SearchContentActivity.class.getName(), started());

        main.findViewById(R.id.mAlertsButton).performClick();
        assertTrue(shown(main) instanceof AlertsFragment);
        AppFlow.shot(main, "main-alerts");

        main.findViewById(R.id.mMeButton).performClick();
        assertTrue(shown(main) instanceof ProfileTabsFragment);
        // The profile tab's toolbar title shows the logged-in user's name, the same name that
        // logIn used.
        assertEquals("SkyPainter", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        AppFlow.shot(main, "main-profile");
        shadowOf(main).clickMenuItem(3);
        assertEquals(SettingsActivity.class.getName(), started());

        // Back from another tab returns to the feed tab instead of finishing the screen, and the
        // feed button's background is marked selected again.
        main.onBackPressed();
        assertTrue(shown(main) instanceof FeedFollowingFragment);
        assertTrue(main.findViewById(R.id.mFeedButton).findViewById(R.id.mBackground).isSelected());
    }

    @Test
    public void theCreateButtonOpensTheDrawMenuAndTheFilterButtonTheCamera() throws Exception {
        MainTabActivity main = logIn();
        MainTabBar tabBar = main.findViewById(R.id.tabBar);
        main.findViewById(R.id.mCreateButton).performClick();
        // The create button opens the challenge-and-draw menu inside the tab bar instead of
        // starting a screen.
        assertTrue(tabBar.isChallengeAndDrawOpen());
        // The screenshot needs the menu laid out; a width of zero means the drawing button has not
        // been measured yet.
        AppFlow.waitUntil("the menu laid out", () -> main.findViewById(R.id.mDrawingButton).getWidth() > 0);
        AppFlow.shot(main, "main-create-menu");
        // Back closes the open menu first, so the activity must not be finishing afterwards.
        main.onBackPressed();
        assertFalse(tabBar.isChallengeAndDrawOpen());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.mCreateButton).performClick();
        // Choosing draw closes the menu and starts the create screen, which is tagged FEED_POST
        // through its CALLED_FROM extra.
        main.findViewById(R.id.mDrawingButton).performClick();
        assertFalse(tabBar.isChallengeAndDrawOpen());
        Intent draw = startedIntent();
        assertEquals(CreateActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("FEED_POST", String.valueOf(draw.getSerializableExtra("CALLED_FROM")));

        // The filter button starts the create screen directly, with no menu in between.
        main.findViewById(R.id.mUseFilterButton).performClick();
        Intent filters = startedIntent();
        assertEquals(CreateActivity.class.getName(), filters.getComponent().getClassName());
    }

    @Test
    public void theLevelUpPopupLeadsToRateUsAndThePrivacyNoticeShowsOnce() throws Exception {
        // This test calls AppFlow.logIn directly instead of the logIn helper, because the helper
        // would close the very popups this test checks.
        MainTabActivity main = (MainTabActivity) AppFlow.logIn("SkyPainter", "standin1");
        AppFlow.waitUntil("the popups", () -> AppFlow.shownWith(R.id.mLevelUpPopUpOK) != null);
        // The privacy notice is already showing by the time the level-up popup appears.
        assertTrue(AppFlow.shownWith(R.id.mPIIButtonOK).isShowing());
        int level = JCApp.getAppEvents(main).getDataHolder().getMostRecentLevelUpLevel();
        // The account must have reached at least level 3 for a level-up popup to be due.
        assertTrue(level >= 3);
        AppFlow.shownWith(R.id.mLevelUpPopUpOK).findViewById(R.id.mLevelUpPopUpOK).performClick();
        // Confirming the popup records the level as the highest one shown, and that record is what
        // keeps the popup from showing again below.
        assertEquals(level, AppPreferences.getHighestLevelUpPopupShown(main));
        // Closing the level-up popup leads straight into the rate-us prompt.
        assertTrue(AppFlow.shownWith(R.id.mRateUsRateBtn).isShowing());
        AppFlow.closePopups();

        // Running the level-up check and the popup tracker again must show neither popup, because
        // the level is recorded and the privacy notice shows only once.
        main.recheckLevelUp();
        PopupTracker.INSTANCE.displayIfNeeded(main);
        // The condition is always true, so this call only waits; queued popup work gets a chance
        // to show before the null checks.
        AppFlow.waitUntil("the main looper", () -> true);
        assertNull(AppFlow.shownWith(R.id.mLevelUpPopUpOK));
        assertNull(AppFlow.shownWith(R.id.mPIIButtonOK));
    }

    @Test
    public void everyTenthSessionAUserWithoutEmailIsAskedForOne() throws Exception {
        // A new account has no email, which is what the add-email prompt depends on.
        AppFlow.logIn(AppFlow.newAccount("Newbie"), "standin1");
        AppFlow.closePopups();
        // The app's next start, its tenth session: JCApp reads the user's email and counts the session, then the
        // launcher opens the main screen.
        CurrentUser.initialise(RuntimeEnvironment.getApplication());
        // With the stored count set to 9, the session counted on this start becomes the tenth.
        AppPreferences.setAccumulatedSessionCount(RuntimeEnvironment.getApplication(), 9);
        PopupTracker.INSTANCE.initialise(RuntimeEnvironment.getApplication());
        // The launch waits until the current user's email has been read back as empty; otherwise
        // the prompt's check could run before the email is known.
        AppFlow.waitUntil("the user's email read", () -> "".equals(CurrentUser.getEmail()));
        AppFlow.launch(LauncherActivity.class);
        assertTrue(AppFlow.nextScreen() instanceof MainTabActivity);
        AppFlow.waitUntil("the add-email prompt", () -> AppFlow.shownWith(R.id.mAddEmailButtonOK) != null);
        // The privacy notice does not show alongside the add-email prompt on this start.
        assertNull(AppFlow.shownWith(R.id.mPIIButtonOK));
    }

    @Test
    public void theAlertsTabCountsNewAlertsUntilItIsOpened() throws Exception {
        MainTabActivity main = logIn();
        // The badge is the notification text view nested inside the alerts button.
        TextView badge = main.findViewById(R.id.mAlertsButton).findViewById(R.id.mNotificationTV);
        int before = JCApp.getAppEvents(main).getDataHolder().getUnseenNotificationsCount();
        // The badge shows the unseen count, or nothing when the count is zero. For example, with 2
        // unseen it reads "2", and with 0 it reads "".
        AppFlow.waitUntil("the first poll", () -> badge.getText().toString().equals(before > 0 ? String.valueOf(before) : ""));
        // A new account that follows the logged-in user creates a follow alert on the backend,
        // which the app's next poll brings in.
        new FeedPeer(AppFlow.newAccount("Fan")).follow(CurrentUser.get().getUserId());
        AppFlow.waitUntil("the next poll", () -> !badge.getText().toString().equals(before > 0 ? String.valueOf(before) : ""));
        int after = JCApp.getAppEvents(main).getDataHolder().getUnseenNotificationsCount();
        assertTrue(after > before);
        assertEquals(String.valueOf(after), badge.getText().toString());
        AppFlow.shot(main, "main-alerts-badge");

        // Opening the alerts tab empties the badge right away.
        main.findViewById(R.id.mAlertsButton).performClick();
        assertEquals("", badge.getText().toString());
    }

    @Test
    public void aClosedMainScreenAndItsFeedAreNoLongerToldOfNewAlerts() throws Exception {
        MainTabActivity main = logIn();
        TextView badge = main.findViewById(R.id.mAlertsButton).findViewById(R.id.mNotificationTV);
        // Every screen is closed while the test keeps a reference to the badge view, so it can
        // still read what the closed screen shows.
        AppFlow.closeAll();
        String shown = badge.getText().toString();
        // The app's events outlive the screen: its next poll brings a new follower.
        JCApp.getAppEvents(main).getDataHolder().updateAppEvents(newFollower());
        AppFlow.waitUntil("the main looper", () -> true);
        // Unchanged badge text shows that the closed screen no longer reacts to app events.
        assertEquals(shown, badge.getText().toString());
    }

    @After
    public void closeTheirPopups() {
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    private static MainTabActivity logIn() {
        MainTabActivity main = (MainTabActivity) AppFlow.logIn("SkyPainter", "standin1");
        // Waits until the feed list view exists, then closes the log-in popups so tests start with
        // no dialogs open.
        AppFlow.waitUntil("the feed", () -> main.findViewById(R.id.mFragmentListView) != null);
        AppFlow.closePopups();
        return main;
    }

    /** The events a poll brings when another user follows the logged-in one. */
    private static List<AppEvent> newFollower() {
        // The user id only labels the event, because this event is handed to the data holder
        // directly and never reaches the backend.
        EventUpdates follow = new EventUpdates().setUserFollowedYouEvent(new UserFollowedYouEvent().setUser(new UserId("fan")));
        return Collections.singletonList(new AppEvent(new AppEventId("follow"), System.currentTimeMillis(), follow));
    }

    /** The next screen the app starts, skipping its permission prompts. */
    private static Intent startedIntent() {
        // Intents with no component, such as permission requests, are skipped. A null result means
        // nothing was started within 5000 ms.
        Intent intent;
        do {
            intent = AppFlow.nextStarted(5000);
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static String started() {
        return startedIntent().getComponent().getClassName();
    }

    private static Fragment shown(MainTabActivity main) {
        // The condition is always true, so this call only waits, letting pending tab-switch work
        // run before the fragment list is read.
        AppFlow.waitUntil("the tab's page", () -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Fragments in another container, and fragments that are not visible, are passed over.
            if (fragment.getId() == R.id.fragment_holder && fragment.isVisible()) {
                return fragment;
            }
        }
        // When no visible fragment sits in the holder, null is returned and the caller's
        // instanceof check fails.
        return null;
    }
}
