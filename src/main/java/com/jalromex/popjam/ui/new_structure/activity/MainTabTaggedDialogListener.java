/*
 * Dialog button listener that carries a tag string fixed at construction. Each click calls
 * onRationaleDialogClick with that tag plus the dialog and button index, so one activity method
 * can tell apart several dialogs built this way.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.content.DialogInterface;

final class MainTabTaggedDialogListener implements DialogInterface.OnClickListener {
    private final MainTabActivity activity;
    private final String tag;

    private MainTabTaggedDialogListener(MainTabActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public static DialogInterface.OnClickListener of(MainTabActivity activity, String tag) {
        return new MainTabTaggedDialogListener(activity, tag);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onRationaleDialogClick(tag, dialogInterface, i);
    }
}
