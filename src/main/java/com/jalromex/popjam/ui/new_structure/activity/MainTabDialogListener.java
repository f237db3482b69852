/*
 * Dialog button listener bound to one MainTabActivity. Each click passes the dialog and the
 * clicked button index unchanged to onSettingsDialogClick, so all button handling lives in the
 * activity.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.content.DialogInterface;

final class MainTabDialogListener implements DialogInterface.OnClickListener {

    private final MainTabActivity activity;

    private MainTabDialogListener(MainTabActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener of(MainTabActivity activity) {
        return new MainTabDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onSettingsDialogClick(dialogInterface, i);
    }
}
