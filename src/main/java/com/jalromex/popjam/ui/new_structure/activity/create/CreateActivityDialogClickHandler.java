/*
 * Turns a dialog click into a call to onBackDiscard on the CreateActivity instance given at
 * creation. The dialog and pressed button are passed through unchanged.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.content.DialogInterface;

/**
 * Routes to onBackDiscard, not onDeleteConfirmed as CreateActivityDialogClickListener does. The
 * two wrappers are otherwise identical.
 */
final class CreateActivityDialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Held by a strong reference, so the activity stays reachable for as long as the dialog keeps
     * this listener.
     */
    final private CreateActivity activity;

    private CreateActivityDialogClickHandler(final CreateActivity activityToSet) {
        this.activity = activityToSet;
    }

    public static DialogInterface.OnClickListener create(final CreateActivity activity) {
        return new CreateActivityDialogClickHandler(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.onBackDiscard(dialog, which);
    }
}
