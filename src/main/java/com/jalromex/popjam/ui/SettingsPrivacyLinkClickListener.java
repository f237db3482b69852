/*
 * Relays a click on its view to SettingsActivity.onPrivacyLinkClicked with the clicked view; the
 * private constructor leaves create as the only way to build one.
 */
package com.jalromex.popjam.ui;

import android.view.View;

final class SettingsPrivacyLinkClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    private SettingsPrivacyLinkClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new SettingsPrivacyLinkClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPrivacyLinkClicked(view);
    }
}
