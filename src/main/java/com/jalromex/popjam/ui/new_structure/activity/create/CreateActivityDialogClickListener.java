package com.jalromex.popjam.ui.new_structure.activity.create;

import android.content.DialogInterface;

/**
 * Routes to onDeleteConfirmed. CreateActivityDialogClickHandler looks the same but calls
 * onBackDiscard, so choose by target method.
 */
final class CreateActivityDialogClickListener implements DialogInterface.OnClickListener {
    final private CreateActivity activity;

    private CreateActivityDialogClickListener(final CreateActivity activityToSet) {
        this.activity = activityToSet;
    }

    public static DialogInterface.OnClickListener create(final CreateActivity activity) {
        return new CreateActivityDialogClickListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.onDeleteConfirmed(dialog, which);
    }
}
