/*
 * Routes a dialog click to CreateActivity.onGalleryDraftDecision. It passes the activity, caller,
 * relogin outcome and array position captured at creation, then the dialog and the button index.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;

final class CallerFlagDialogClickListener implements DialogInterface.OnClickListener {
    final private Activity activity;
    final private ECreateCaller caller;
    final private boolean isReloggedInIsSuccessful;
    /**
     * Despite its name, this fills the fourth argument position, as index does in
     * CallerBooleanListener's call to launchWithGalleryIfNeeded.
     */
    final private int positionInArray;

    private CallerFlagDialogClickListener(final Activity activityToSet,
            final ECreateCaller callerToSet, final boolean isReloggedInIsSuccessfulToSet,
            final int positionInArrayToSet) {
        this.activity = activityToSet;
        this.caller = callerToSet;
        this.isReloggedInIsSuccessful = isReloggedInIsSuccessfulToSet;
        this.positionInArray = positionInArrayToSet;
    }

    public static DialogInterface.OnClickListener create(final Activity activity, final ECreateCaller caller,
            final boolean isReloggedInIsSuccessful, final int positionInArray) {
        return new CallerFlagDialogClickListener(activity, caller, isReloggedInIsSuccessful,
                positionInArray);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Two ints reach the handler: positionInArray, fixed at creation, and which, the button
        // the user pressed. They must not be swapped.
        CreateActivity.onGalleryDraftDecision(this.activity, this.caller, this.isReloggedInIsSuccessful,
                this.positionInArray, dialog, which);
    }
}
