/*
 * Binds a bitmap, the relogin outcome, an optional user and the isUsingFB flag to a dialog. On any
 * button click it hands these, with the dialog and which value, to
 * CreateActivity.onCollabDraftDecision. Unlike the caller-based listeners, it carries no
 * ECreateCaller or index.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.google.common.base.Optional;

final class BitmapDialogClickListener implements DialogInterface.OnClickListener {
    final private Activity activity;
    final private Bitmap bitmap;
    final private boolean isReloggedInIsSuccessful;
    final private Optional user;
    /**
     * Stored as given and only read when forwarding; this class never branches on it.
     */
    final private boolean isUsingFB;

    private BitmapDialogClickListener(final Activity activityToSet, final Bitmap bitmapToSet,
            final boolean isReloggedInIsSuccessfulToSet, final Optional userToSet,
            final boolean isUsingFBToSet) {
        this.activity = activityToSet;
        this.bitmap = bitmapToSet;
        this.isReloggedInIsSuccessful = isReloggedInIsSuccessfulToSet;
        this.user = userToSet;
        this.isUsingFB = isUsingFBToSet;
    }

    /**
     * Static factory over the private constructor; it returns the interface type, so callers never
     * depend on this class.
     */
    public static DialogInterface.OnClickListener create(final Activity activity, final Bitmap bitmap,
            final boolean isReloggedInIsSuccessful, final Optional user,
            final boolean isUsingFB) {
        return new BitmapDialogClickListener(activity, bitmap, isReloggedInIsSuccessful, user, isUsingFB);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        CreateActivity.onCollabDraftDecision(this.activity, this.bitmap, this.isReloggedInIsSuccessful, this.user,
                this.isUsingFB, dialog, which);
    }
}
