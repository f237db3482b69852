/*
 * Click listener bound to one dialog that, on any click, routes to
 * FeatureRestriction.dismissDialog, which dismisses that dialog and ignores the clicked view.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    private final Dialog dialog;

    private DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DismissDialogListener(dialog);
    }

    @Override
    public void onClick(View v) {
        FeatureRestriction.dismissDialog(dialog, v);
    }
}
