/*
 * Drives the settings screen reached from the profile tab's menu, and the update-email screen
 * reached from the add-email popup, against the backend set up once per class through
 * AppFlow.backend. Each test logs in a BackendUser named Prof, reaches its screen through
 * openSettings or the popup and clicks views by id. It then checks one of three things: the next
 * Intent started, the login state JCApp keeps, or what the backend stores. Dialogs are answered
 * through answer, which waits for the dialog to close so the next step never acts on a dialog
 * still on screen.
 */
package com.jalromex.popjam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.activity.LauncherActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.ui.profiles.JCEditProfileActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.ui.signup.JCRegisterOrRestoreActivity;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.PopupTracker;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the profile tab's menu, and the add-email popup's UpdateEmailActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class SettingsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void logOutAsksFirstThenResetsTheAppAndReturnsToRegisterOrRestore() throws Exception {
        Activity settings = openSettings(new BackendUser("Prof").logIn().get());
        AppFlow.shot(settings, "profile-settings");

        settings.findViewById(R.id.mLogoutButton).performClick();
        // Declining leaves the user logged in and starts no screen within 100 ms.
        answer(R.id.button_no);
        assertEquals(JCLoginState.LoginState.LOGGED_IN, JCApp.getLoginState(settings).getLoginState());
        assertNull(AppFlow.nextStarted(100));
        settings.findViewById(R.id.mLogoutButton).performClick();
        answer(R.id.button_yes);

        Intent next = AppFlow.nextStarted(5_000);
        assertEquals(JCRegisterOrRestoreActivity.class.getName(), next.getComponent().getClassName());
        // Only the two task flags are compared. The mask drops any other flag the Intent carries,
        // so the check passes with extra flags set and fails if either of these two is missing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(settings.isFinishing());
        assertEquals(JCLoginState.LoginState.LOGGED_OUT, JCApp.getLoginState(settings).getLoginState());
        // A fresh launch after logout still routes to register-or-restore, so the reset lasts
        // beyond the settings screen.
        AppFlow.launch(LauncherActivity.class);
        assertEquals(JCRegisterOrRestoreActivity.class.getName(), AppFlow.nextStarted(20_000).getComponent().getClassName());
    }

    @Test
    public void rowsOpenEditProfileTheNotificationSettingsAndThePages() throws Exception {
        Activity settings = openSettings(new BackendUser("Prof").logIn().get());

        assertEquals(JCEditProfileActivity.class.getName(), clickAndGet(settings, R.id.mEditProfileButton).getComponent().getClassName());
        Intent notifications = clickAndGet(settings, R.id.mNotificationsButton);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(settings.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // rows and pages pair by index: rows[2], the FAQ row, must open settings_faq_link. Both
        // arrays must keep the same order and length; a row without a page makes pages[i] throw.
        int[] rows = {R.id.mPrivacyButton, R.id.mSafetyButton, R.id.mFaqButton, R.id.mTosLink, R.id.mPrivacyLink};
        int[] pages = {R.string.settings_privacy_full_link, R.string.settings_safety_link, R.string.settings_faq_link,
                R.string.settings_tos_link, R.string.pp_link};
        for (int i = 0; i < rows.length; i++) {
            Intent page = clickAndGet(settings, rows[i]);
            assertEquals(RichContentActivity.class.getName(), page.getComponent().getClassName());
            // Each page opens in RichContentActivity, with its link passed under the RICH_CONTENT
            // extra.
            assertEquals(settings.getString(pages[i]), page.getStringExtra("RICH_CONTENT"));
        }
    }

    @Test
    public void addEmailPopupOpensUpdateEmailWhichSendsOnlyAValidAddress() throws Exception {
        BackendUser me = new BackendUser("Prof");
        MainTabActivity main = me.logIn().get();
        AppFlow.waitUntil("the user's email address, none", () -> "".equals(CurrentUser.getEmail()));
        // The tenth session of a user without an email address asks for one.
        AppPreferences.setAccumulatedSessionCount(main, 9);
        PopupTracker.INSTANCE.initialise(main);
        AppFlow.launch(MainTabActivity.class);
        // The latest dialog is taken to be the add-email popup, so no other dialog may open during
        // this launch.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.mAddEmailButtonOK).performClick();
        Activity update = AppFlow.next();
        assertEquals(UpdateEmailActivity.class, update.getClass());

        EditText email = update.findViewById(R.id.mEmailText);
        email.setText("not an address");
        update.findViewById(R.id.mSubmitButton).performClick();
        // The invalid address brings up a dialog that must be dismissed, and afterwards the
        // backend still has no address set.
        answer(R.id.button_yes);
        assertFalse(me.client.getEmailAddress(me.details()).isSetEmailAddress());
        email.setText("prof@example.invalid");
        update.findViewById(R.id.mSubmitButton).performClick();
        // Waits both for a showing dialog with a yes button and for the address to be stored on
        // the backend. The isShowing check matters because the dialog answered earlier may still
        // be the latest one.
        AppFlow.waitUntil("the saved dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.button_yes) != null
                && "prof@example.invalid".equals(emailOf(me)));
        answer(R.id.button_yes);

        // Confirming the saved dialog finishes UpdateEmailActivity.
        assertTrue(update.isFinishing());
    }

    /**
     * Shows the profile tab before clicking the menu item with id 3, then returns the next
     * activity started, which callers treat as settings.
     */
    private static Activity openSettings(MainTabActivity main) {
        main.showTab(MainTab.PROFILE);
        shadowOf(main).clickMenuItem(3);
        return AppFlow.next();
    }

    /**
     * Returns the next Intent started within 5 seconds of the click. A row that starts nothing
     * gives null, and the caller's getComponent or getAction then throws.
     */
    private static Intent clickAndGet(Activity settings, int row) {
        settings.findViewById(row).performClick();
        return AppFlow.nextStarted(5_000);
    }

    /**
     * Acts only on the latest dialog, so it must be called after the dialog to answer has opened.
     * Waiting for it to close keeps the next click from landing while it is still shown.
     */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        AppFlow.waitUntil("the dialog to close", () -> !dialog.isShowing());
    }

    /**
     * Turns any failure of the backend call into an AssertionError. That fails the test, and the
     * method needs no throws clause when used inside a wait condition.
     */
    private static String emailOf(BackendUser user) {
        try {
            return user.client.getEmailAddress(user.details()).getEmailAddress();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
