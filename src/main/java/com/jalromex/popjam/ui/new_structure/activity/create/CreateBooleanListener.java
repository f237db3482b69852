/*
 * Captures a caller and an index, and when a boolean result arrives, calls
 * CreateActivity.launchIfNeeded with them and the flag. It matches CallerIndexDialogClickListener
 * in shape, which captures the same activity, caller and index for onDraftDecision.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;

final class CreateBooleanListener implements BooleanListener {
    final private Activity activity;
    final private ECreateCaller caller;
    final private int index;

    private CreateBooleanListener(final Activity activityToSet, final ECreateCaller callerToSet,
            final int indexToSet) {
        this.activity = activityToSet;
        this.caller = callerToSet;
        this.index = indexToSet;
    }

    public static BooleanListener create(final Activity activity, final ECreateCaller caller,
            final int index) {
        return new CreateBooleanListener(activity, caller, index);
    }

    @Override
    public void onBoolean(final boolean shouldShowDialog) {
        CreateActivity.launchIfNeeded(this.activity, this.caller, this.index, shouldShowDialog);
    }
}
