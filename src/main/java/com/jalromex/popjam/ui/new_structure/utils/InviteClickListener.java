/*
 * Click listener holding a context and the lock dialog; a click hands both to
 * FeatureRestriction.openInviteScreen, which starts GetFollowersActivity and then dismisses the
 * dialog.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class InviteClickListener implements View.OnClickListener {

    private final Context context;
    private final Dialog dialog;

    private InviteClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog  = dialog;
    }

    public static View.OnClickListener create(Context context, Dialog dialog) {
        return new InviteClickListener(context, dialog);
    }

    @Override
    public void onClick(View v) {
        FeatureRestriction.openInviteScreen(context, dialog, v);
    }
}
