/*
 * Forwards a dialog click to CreateActivity.onDraftDecision with only the activity, caller and
 * index captured at creation, followed by the dialog and the pressed button. Unlike
 * CallerFlagDialogClickListener, it carries no relogin flag.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;

final class CallerIndexDialogClickListener implements DialogInterface.OnClickListener {
    final private Activity activity;
    final private ECreateCaller caller;
    final private int index;

    private CallerIndexDialogClickListener(final Activity activityToSet,
            final ECreateCaller callerToSet, final int indexToSet) {
        this.activity = activityToSet;
        this.caller = callerToSet;
        this.index = indexToSet;
    }

    public static DialogInterface.OnClickListener create(final Activity activity, final ECreateCaller caller,
            final int index) {
        return new CallerIndexDialogClickListener(activity, caller, index);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The captured index comes before which; both are ints matched only by position, so their
        // order matters.
        CreateActivity.onDraftDecision(this.activity, this.caller, this.index, dialog, which);
    }
}
