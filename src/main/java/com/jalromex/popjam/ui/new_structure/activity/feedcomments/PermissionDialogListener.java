/*
 * Dialog click listener that forwards the dialog and the pressed button to onSettingsDialogClick
 * on the comments activity; no button is filtered here.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.DialogInterface;

final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final FeedItemCommentsActivity activity;

    private PermissionDialogListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(FeedItemCommentsActivity activity) {
        return new PermissionDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
        // whichButton is passed on unchanged, so the activity must tell the buttons apart itself.
        activity.onSettingsDialogClick(dialogInterface, whichButton);
    }

}
