/*
 * Holds a caller, the relogin outcome and an index. When a boolean result arrives, it calls
 * CreateActivity.launchWithGalleryIfNeeded with these and the flag. Its dialog counterpart,
 * CallerFlagDialogClickListener, captures the same three values but names the index
 * positionInArray.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;

final class CallerBooleanListener implements BooleanListener {
    final private Activity activity;
    final private ECreateCaller caller;
    final private boolean isReloggedInIsSuccessful;
    final private int index;

    private CallerBooleanListener(final Activity activityToSet, final ECreateCaller callerToSet,
            final boolean isReloggedInIsSuccessfulToSet, final int indexToSet) {
        this.activity = activityToSet;
        this.caller = callerToSet;
        this.isReloggedInIsSuccessful = isReloggedInIsSuccessfulToSet;
        this.index = indexToSet;
    }

    public static BooleanListener create(final Activity activity, final ECreateCaller caller,
            final boolean isReloggedInIsSuccessful, final int index) {
        return new CallerBooleanListener(activity, caller, isReloggedInIsSuccessful, index);
    }

    @Override
    public void onBoolean(final boolean shouldShowDialog) {
        // The index is forwarded as a plain int with no range check in this class.
        CreateActivity.launchWithGalleryIfNeeded(this.activity, this.caller, this.isReloggedInIsSuccessful, this.index,
                shouldShowDialog);
    }
}
