/*
 * Builds the settings screen and sends each row's click, through a small listener object that
 * holds this activity, to one package-private method here. Five rows open a content page with
 * RichContentActivity, edit profile opens its own activity, and notifications opens the system
 * settings. Logging out takes two steps: onLogoutClicked shows a two-button dialog whose listener
 * is built from this activity, and onLogoutConfirmed takes that dialog's click arguments plus a
 * Context, then clears the app state and restarts the app flow.
 */
package com.jalromex.popjam.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.ui.profiles.JCEditProfileActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.ui.signup.JCRegisterOrRestoreActivity;
import com.superawesome.popjamapac.R;

/**
 * Settings screen opened from the main tab menu: edit profile, notifications, the privacy, terms,
 * FAQ and safety pages, and log out. Each row is wired through its own click listener class.
 */
public class SettingsActivity extends JCActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they look up ids in
        // it. A missing id would return null and fail on setOnClickListener.
        setContentView(R.layout.activity_settings);
        setTitleText(getString(R.string.settings_title));

        // Each row gets its own listener instance. Each listener holds this activity and calls
        // exactly one of the methods below.
        findViewById(R.id.mEditProfileButton).setOnClickListener(SettingsEditProfileClickListener.create(this));
        findViewById(R.id.mNotificationsButton).setOnClickListener(SettingsNotificationsClickListener.create(this));
        findViewById(R.id.mPrivacyButton).setOnClickListener(SettingsPrivacyButtonClickListener.create(this));
        findViewById(R.id.mSafetyButton).setOnClickListener(SettingsSafetyClickListener.create(this));
        findViewById(R.id.mFaqButton).setOnClickListener(SettingsFaqClickListener.create(this));
        findViewById(R.id.mTosLink).setOnClickListener(SettingsTosClickListener.create(this));
        findViewById(R.id.mPrivacyLink).setOnClickListener(SettingsPrivacyLinkClickListener.create(this));
        findViewById(R.id.mLogoutButton).setOnClickListener(SettingsLogoutClickListener.create(this));
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an edit-profile screen that is already on top of the task
     * instead of stacking a second copy, for example after a double tap.
     */
    final void openEditProfile(View v) {
        Intent intent = new Intent(this, JCEditProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityWithTransition(intent);
    }

    /**
     * Opens the app's notification settings of the system; before Android 8 there is only the
     * app's details page.
     */
    final void onNotificationsClicked(View v) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // EXTRA_APP_PACKAGE tells the system screen which app's notification channels to show.
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            // The "package:" scheme plus this app's package name is the data the details screen
            // needs to know which app to open.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    final void onPrivacyLinkClicked(View v) {
        // All five content pages use the same call with the same null and true arguments; only the
        // string resource with the link differs.
        RichContentActivity.startWithFeedPost(this, getString(R.string.pp_link), null, true);
    }

    final void onPrivacyButtonClicked(View v) {
        RichContentActivity.startWithFeedPost(this, getString(R.string.settings_privacy_full_link), null, true);
    }

    final void onTosClicked(View v) {
        RichContentActivity.startWithFeedPost(this, getString(R.string.settings_tos_link), null, true);
    }

    final void onFaqClicked(View v) {
        RichContentActivity.startWithFeedPost(this, getString(R.string.settings_faq_link), null, true);
    }

    final void onSafetyClicked(View v) {
        RichContentActivity.startWithFeedPost(this, getString(R.string.settings_safety_link), null, true);
    }

    /**
     * Asks first; only the positive button of the dialog logs out.
     */
    final void onLogoutClicked(View v) {
        GenericDialogs.showTwoButtonDialog(this, R.string.settings_logout_title, R.string.settings_logout_body,
                R.string.settings_logout, R.string.settings_cancel, true,
                SettingsDialogClickListener.create(this, this));
    }

    /**
     * Resets the app (session, user data, caches, preferences) and starts over on the
     * register-or-restore screen, in a new task so no logged-in screen stays behind it.
     */
    final void onLogoutConfirmed(Context context, DialogInterface dialog, int which) {
        // Any other button, such as cancel, falls through and leaves the session and this screen
        // as they are.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The app state is reset first, and only then is the login state set to LOGGED_OUT.
            JCApp.resetApp(context);
            JCApp.getLoginState(context).setLoginState(JCLoginState.LoginState.LOGGED_OUT);

            Intent intent = new Intent(context, JCRegisterOrRestoreActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK. NEW_TASK also lets the start
            // work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            // This screen is finished as well, so it does not outlive the cleared session.
            finish();
        }
    }
}
