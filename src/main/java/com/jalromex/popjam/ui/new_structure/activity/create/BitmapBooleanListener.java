/*
 * Captures a bitmap along with caller, index, user and publish-level context. When a
 * BooleanListener result arrives, it forwards all of these plus the received flag to
 * CreateActivity.launchWithBitmapIfNeeded. The constructor is private, so the factory is the only
 * way to build one. Every field is final, so the captured values stay fixed for the listener's
 * whole life.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;

final class BitmapBooleanListener implements BooleanListener {
    final private Activity activity;
    final private Bitmap bitmap;
    final private boolean isReloggedInIsSuccessful;
    final private ECreateCaller caller;
    final private int index;
    /**
     * Raw Guava Optional; its element type is not fixed here, and it is passed through to the
     * launcher as is.
     */
    final private Optional user;
    final private int publishLevelsIndex;

    private BitmapBooleanListener(final Activity activityToSet, final Bitmap bitmapToSet,
            final boolean isReloggedInIsSuccessfulToSet, final ECreateCaller callerToSet,
            final int indexToSet, final Optional userToSet,
            final int publishLevelsIndexToSet) {
        this.activity = activityToSet;
        this.bitmap = bitmapToSet;
        this.isReloggedInIsSuccessful = isReloggedInIsSuccessfulToSet;
        this.caller = callerToSet;
        this.index = indexToSet;
        this.user = userToSet;
        this.publishLevelsIndex = publishLevelsIndexToSet;
    }

    public static BooleanListener create(final Activity activity, final Bitmap bitmap,
            final boolean isReloggedInIsSuccessful, final ECreateCaller caller, final int index,
            final Optional user, final int publishLevelsIndex) {
        return new BitmapBooleanListener(activity, bitmap, isReloggedInIsSuccessful, caller, index,
                user, publishLevelsIndex);
    }

    @Override
    public void onBoolean(final boolean shouldShowDialog) {
        // The arguments follow the order of the constructor fields, with the received flag
        // appended last.
        CreateActivity.launchWithBitmapIfNeeded(this.activity, this.bitmap, this.isReloggedInIsSuccessful,
                this.caller, this.index, this.user, this.publishLevelsIndex, shouldShowDialog);
    }

}
