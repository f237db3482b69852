/*
 * Relays a click on its view to SettingsActivity.onNotificationsClicked with the clicked view; the
 * private constructor leaves create as the only way to build one.
 */
package com.jalromex.popjam.ui;

import android.view.View;

final class SettingsNotificationsClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    private SettingsNotificationsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new SettingsNotificationsClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.onNotificationsClicked(view);
    }
}
