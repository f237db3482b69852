/*
 * Relays a click on its view to SettingsActivity.openEditProfile with the clicked view; instances
 * come only from the static create method, since the constructor is private.
 */
package com.jalromex.popjam.ui;

import android.view.View;

final class SettingsEditProfileClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    private SettingsEditProfileClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new SettingsEditProfileClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.openEditProfile(view);
    }
}
