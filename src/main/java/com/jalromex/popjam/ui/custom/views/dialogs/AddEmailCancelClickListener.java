/*
 * Forwards a click on a view to the given AddEmailDialog's onCancelClicked, passing the clicked
 * view along.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class AddEmailCancelClickListener implements View.OnClickListener {
    private final AddEmailDialog dialog;

    private AddEmailCancelClickListener(AddEmailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each call returns a new listener bound to that one dialog.
     */
    public static View.OnClickListener create(AddEmailDialog dialog) {
        return new AddEmailCancelClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCancelClicked(view);
    }
}
