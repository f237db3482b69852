package com.jalromex.popjam.ui;

import android.view.View;

/**
 * Sends every click on the attached view to SettingsActivity.onLogoutClicked, keeping the activity
 * for its own lifetime.
 */
final class SettingsActionClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    private SettingsActionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new SettingsActionClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.onLogoutClicked(view);
    }
}
