package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.app.AlertDialog;
import android.view.View;

/**
 * Passes the captured dialog and clicked view to GameBadgeButtonView.dismissDialog. The
 * constructor is private, so instances come only from create.
 */
final class GameBadgeDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private GameBadgeDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new GameBadgeDialogListener(dialog);
    }

    @Override
    public void onClick(final View v) {
        GameBadgeButtonView.dismissDialog(dialog, v);
    }
}
