/*
 * Opens the app's dialogs through the screens that raise them and through the dialog classes
 * directly, then presses their buttons and checks the effects: the dialog closing, preferences
 * written, intents started and text shown. Dialogs are found through showing, by a view they hold,
 * scanning the dialogs Robolectric has recorded from newest to oldest. The backend handle is kept
 * so one test can change its opening hours, which are put back in a finally block because every
 * test in the class shares the backend. Another test builds a follower count with follow.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import java.time.ZoneOffset;
import java.util.List;
import java.time.ZonedDateTime;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/**
 * The dialogs the screens show, each with its buttons joined to its handlers: the privacy notice on the main tab, the
 * closed dialog outside opening hours, and the level-up dialog leading to the rate-us dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {
    /**
     * Returned by AppFlow.backend; its settings hold the opening hours that one test changes.
     */
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    /**
     * Discards every Intent already started, stopping at the first empty poll, so the next
     * nextStarted returns only what a later click starts.
     */
    private static void drain() {
        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
    }

    /** The latest dialog on screen that holds the view, or null. */
    @SuppressWarnings("unchecked")
    private static <D extends Dialog> D showing(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Example: if two showing dialogs both hold button_yes, the later one in the list is
        // returned; closed dialogs are skipped. The cast is unchecked, so a caller expecting the
        // wrong dialog type fails with a ClassCastException where the result is assigned.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return (D) dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * Logs the user in on the peer client, then makes that many new Fan accounts, each following
     * the user. The name is returned unchanged so the call can wrap newAccount.
     */
    private static String follow(String user, int followers) {
        ClientDetails self = AppFlow.peerLogIn(user);
        UserId id = AppFlow.peer(client -> client.getCurrentUser(self.getSessionToken(), self).getUser().getUserId());
        for (int i = 0; i < followers; i++) {
            ClientDetails fan = AppFlow.peerLogIn(AppFlow.newAccount("Fan"));
            AppFlow.peer(client -> client.followUser(fan.getSessionToken(), id, "session", fan));
        }
        return user;
    }

    @Test
    public void privacyNoticeShowsOnTheFirstMainTabAndNotAgainWithinAWeek() {
        Activity main = AppFlow.logIn("PixelPup", "standin1");
        AlertDialog notice = showing(R.id.mPIIButtonOK);
        notice.findViewById(R.id.mPIIButtonOK).performClick();
        assertFalse(notice.isShowing());
        assertTrue(AppPreferences.getLastPiiTimestamp(main) > 0);

        AppFlow.launch(MainTabActivity.class);
        // A relaunch right after accepting shows no notice; later relaunches are not checked here.
        assertNull(showing(R.id.mPIIButtonOK));
    }

    @Test
    public void outsideOpeningHoursTheCommentButtonsShowTheClosedDialog() {
        String hours = backend.settings().getOpeningHours();
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // Builds a one-hour window starting two hours after the current UTC hour, so the current
        // time is outside it. The % 24 wraps past midnight: at 22:xx it gives 00:00-01:00.
        backend.settings().setOpeningHours(String.format("%02d:00-%02d:00", (now.getHour() + 2) % 24, (now.getHour() + 3) % 24));
        try {
            Activity main = AppFlow.logIn("PixelPup", "standin1");
            drain();
            View enter = main.findViewById(R.id.mDailyChallengeEnterButton);
            AppFlow.waitUntil("the daily challenge", enter::hasOnClickListeners);
            enter.performClick();
            Intent intent = AppFlow.nextStarted(1000);
            FeedItemCommentsActivity comments = Robolectric.buildActivity(FeedItemCommentsActivity.class, intent)
                    .setup().visible().get();

            comments.findViewById(R.id.emoticonImage).performClick();
            AppFlow.waitUntil("the closed dialog", () -> showing(R.id.mPopJamClosed) != null);
            AlertDialog closed = showing(R.id.mPopJamClosed);
            String message = ((TextView) closed.findViewById(R.id.mPopJamClosed)).getText().toString();
            // The message shown must differ from the app's default closed text.
            assertNotEquals(comments.getString(R.string.alert_popjam_closed), message);
            // The sticker keyboard stays hidden while the app is closed.
            assertEquals(View.GONE, comments.findViewById(R.id.sticker_keyboard_root).getVisibility());
            closed.findViewById(R.id.mBackButton).performClick();
            assertFalse(closed.isShowing());
        } finally {
            // Restored even when an assertion fails, since the other tests share this backend.
            backend.settings().setOpeningHours(hours);
        }
    }

    @Test
    public void levelUpDialogLeadsToTheRateUsDialog() {
        // Three followers make level 3.
        String user = follow(AppFlow.newAccount("Climber"), 3);
        Activity first = AppFlow.logIn(user, "standin1");
        drain();
        // The new main tab is built only once both the level table and the recorded level-up to 3
        // are in place.
        AppFlow.waitUntil("the levels and the level-up events", () -> JCApp.getLevelRewardRegistry(first).hasLevels()
                && JCApp.getAppEvents(first).getDataHolder().getMostRecentLevelUpLevel() == 3);
        // A separate controller, so the test can call pause itself.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The level-up dialog shows when the main tab comes back or is left.
        main.pause();
        AppFlow.waitUntil("the level-up dialog", () -> showing(R.id.mLevelUpPopUpOK) != null);
        Dialog levelUp = showing(R.id.mLevelUpPopUpOK);
        assertEquals(main.get().getString(R.string.level_up, "3"),
                ((TextView) levelUp.findViewById(R.id.mLevelUpText)).getText().toString());
        levelUp.findViewById(R.id.mLevelUpPopUpOK).performClick();
        assertFalse(levelUp.isShowing());
        // Pressing OK records level 3 as the highest level-up popup shown.
        assertEquals(3, AppPreferences.getHighestLevelUpPopupShown(main.get()));

        // The rate-us dialog is read straight after the level-up one closes, with no wait.
        Dialog rateUs = showing(R.id.mRateUsRateBtn);
        rateUs.findViewById(R.id.mRateUsRateBtn).performClick();
        assertFalse(rateUs.isShowing());
        // The rate button starts a market link for this package, and rate-us is switched off
        // afterwards.
        assertEquals("market://details?id=" + main.get().getPackageName(), AppFlow.nextStarted(1000).getDataString());
        assertFalse(AppPreferences.getCanShowRateUs(main.get()));
    }

    @Test
    public void theClosedDialogShowsTheMessageOfEachCall() {
        Activity main = AppFlow.logIn("PixelPup", "standin1");
        PJClosedDialog.INSTANCE.showPopJamIsClosedDialog(main, "Open from 10:00");
        // The first dialog is closed before the second call, so showing finds the new one.
        showing(R.id.mPopJamClosed).findViewById(R.id.mBackButton).performClick();
        PJClosedDialog.INSTANCE.showPopJamIsClosedDialog(main, "Open from 11:00");
        assertEquals("Open from 11:00",
                ((TextView) showing(R.id.mPopJamClosed).findViewById(R.id.mPopJamClosed)).getText().toString());
    }

    @Test
    public void aNumberedDialogsButtonClosesItsOwnDialog() {
        Activity main = AppFlow.logIn("PixelPup", "standin1");
        GenericDialogs.showDefaultDialog(main, 10);
        Dialog first = showing(R.id.button_yes);
        // Both dialogs are open at once, and showing returns the later one here, so first and
        // second are different dialogs.
        GenericDialogs.showDefaultDialog(main, 10);
        Dialog second = showing(R.id.button_yes);
        first.findViewById(R.id.button_yes).performClick();
        // Closing the first leaves the second on screen, so each button acts only on its own
        // dialog.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }
}
