package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

/**
 * Forwards clicks to AddEmailDialog's second button handler. Instances come only from create().
 */
final class AddEmailSecondClickListener implements View.OnClickListener {
  private final AddEmailDialog dialog;

  private AddEmailSecondClickListener(AddEmailDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AddEmailDialog dialog) {
    return new AddEmailSecondClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onOkClicked(view);
  }
}
