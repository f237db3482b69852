/*
 * Relays a click on its view to SettingsActivity.onLogoutClicked with the clicked view; the
 * private constructor leaves create as the only way to build one.
 */
package com.jalromex.popjam.ui;

import android.view.View;

final class SettingsLogoutClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    private SettingsLogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new SettingsLogoutClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.onLogoutClicked(view);
    }
}
