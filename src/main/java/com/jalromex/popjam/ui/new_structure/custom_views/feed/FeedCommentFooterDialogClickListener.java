/*
 * Click listener that holds one AlertDialog and forwards it, with the tapped view, to the static
 * FeedCommentFooterView.dismissDialog.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.AlertDialog;
import android.view.View;

final class FeedCommentFooterDialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private FeedCommentFooterDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The target method is static, so no footer instance is captured here.
     */
    public static View.OnClickListener create(AlertDialog dialog) {
        return new FeedCommentFooterDialogClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        FeedCommentFooterView.dismissDialog(dialog, v);
    }
}
