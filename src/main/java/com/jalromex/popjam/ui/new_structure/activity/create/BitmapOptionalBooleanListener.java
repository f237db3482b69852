/*
 * Carries the same bitmap, relogin outcome, optional user and isUsingFB values as
 * BitmapDialogClickListener, but for the BooleanListener step. The received flag is passed as the
 * last argument to CreateActivity.launchCollabIfNeeded.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class BitmapOptionalBooleanListener implements BooleanListener {
    final private Activity activity;
    final private Bitmap bitmap;
    final private boolean isReloggedInIsSuccessful;
    final private Optional user;
    final private boolean isUsingFB;

    private BitmapOptionalBooleanListener(final Activity activityToSet, final Bitmap bitmapToSet,
            final boolean isReloggedInIsSuccessfulToSet, final Optional userToSet,
            final boolean isUsingFBToSet) {
        this.activity = activityToSet;
        this.bitmap = bitmapToSet;
        this.isReloggedInIsSuccessful = isReloggedInIsSuccessfulToSet;
        this.user = userToSet;
        this.isUsingFB = isUsingFBToSet;
    }

    public static BooleanListener create(final Activity activity, final Bitmap bitmap,
            final boolean isReloggedInIsSuccessful, final Optional user,
            final boolean isUsingFB) {
        return new BitmapOptionalBooleanListener(activity, bitmap, isReloggedInIsSuccessful, user,
                isUsingFB);
    }

    @Override
    public void onBoolean(final boolean shouldShowRemainingDialogs) {
        CreateActivity.launchCollabIfNeeded(this.activity, this.bitmap, this.isReloggedInIsSuccessful,
                this.user, this.isUsingFB, shouldShowRemainingDialogs);
    }
}
