/*
 * Turns a dialog button click into a call to the static CreateActivity.onFilterDraftDecision. It
 * passes the Activity bound at creation, plus the dialog and the clicked button's which value,
 * unchanged.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    final private Activity activity;

    private ActivityDialogClickListener(final Activity activityToSet) {
        this.activity = activityToSet;
    }

    public static DialogInterface.OnClickListener create(final Activity activity) {
        return new ActivityDialogClickListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        CreateActivity.onFilterDraftDecision(this.activity, dialog, which);
    }
}
