/*
 * Turns a dialog click into a call to CreateActivity.onBitmapDraftDecision. It replays the bitmap,
 * caller, index, user and publish-level values captured at creation, followed by the dialog and
 * the clicked button. It holds the same seven values, in the same order, as BitmapBooleanListener.
 * The two differ only in which callback interface they implement and which static method they
 * call.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;

final class BitmapCallerDialogClickListener implements DialogInterface.OnClickListener {
    final private Activity activity;
    final private Bitmap bitmap;
    final private boolean isReloggedInIsSuccessful;
    final private ECreateCaller caller;
    final private int index;
    final private Optional user;
    final private int publishLevelsIndex;

    private BitmapCallerDialogClickListener(final Activity activityToSet, final Bitmap bitmapToSet,
            final boolean isReloggedInIsSuccessful, final ECreateCaller callerToSet,
            final int indexToSet, final Optional userToSet,
            final int publishLevelsIndexToSet) {
        this.activity = activityToSet;
        this.bitmap = bitmapToSet;
        // This parameter lacks the ToSet suffix, so the right-hand side reads the shadowing
        // constructor argument, not the field itself.
        this.isReloggedInIsSuccessful = isReloggedInIsSuccessful;
        this.caller = callerToSet;
        this.index = indexToSet;
        this.user = userToSet;
        this.publishLevelsIndex = publishLevelsIndexToSet;
    }

    public static DialogInterface.OnClickListener create(final Activity activity, final Bitmap bitmap,
            final boolean isReloggedInIsSuccessful, final ECreateCaller caller, final int index,
            final Optional user, final int publishLevelsIndex) {
        return new BitmapCallerDialogClickListener(activity, bitmap, isReloggedInIsSuccessful,
                caller, index, user, publishLevelsIndex);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog and which come after the captured values, so the handler sees the click
        // exactly as the framework delivered it.
        CreateActivity.onBitmapDraftDecision(this.activity, this.bitmap, this.isReloggedInIsSuccessful,
                this.caller, this.index, this.user, this.publishLevelsIndex, dialog, which);
    }

}
