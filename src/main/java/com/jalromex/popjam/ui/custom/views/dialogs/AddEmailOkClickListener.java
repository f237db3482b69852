/*
 * Forwards a click to the given AddEmailDialog's onOkClicked, passing the clicked view; create
 * returns a new instance for each call.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class AddEmailOkClickListener implements View.OnClickListener {
  private final AddEmailDialog dialog;

  private AddEmailOkClickListener(AddEmailDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AddEmailDialog dialog) {
    return new AddEmailOkClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onOkClicked(view);
  }
}
