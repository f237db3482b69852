/*
 * Forwards a dialog button press to SettingsActivity.onLogoutConfirmed, passing the Context
 * captured at creation together with the dialog and the button code it receives.
 */
package com.jalromex.popjam.ui;

import android.content.Context;
import android.content.DialogInterface;

final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    private final SettingsActivity activity;
    private final Context context;

    private SettingsDialogClickListener(SettingsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(SettingsActivity activity, Context context) {
        return new SettingsDialogClickListener( activity, context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which code goes through unchanged, so the activity alone decides what each dialog
        // button does.
        activity.onLogoutConfirmed(context, dialog, which);
    }
}
