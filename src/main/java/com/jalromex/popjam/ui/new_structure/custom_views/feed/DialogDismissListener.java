/*
 * Dismisses a given AlertDialog when a view is clicked, by passing both to
 * VerticalCommentFeedView.dismissDialog; the rejam cooldown dialog attaches it to its back button.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

  private final AlertDialog dialog;

  private DialogDismissListener(final AlertDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(final AlertDialog dialog) {
    return new DialogDismissListener(dialog);
  }

  @Override public void onClick(final View v) {
    VerticalCommentFeedView.dismissDialog(dialog, v);
  }

}
