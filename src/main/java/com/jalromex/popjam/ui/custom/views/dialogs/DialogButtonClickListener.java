/*
 * Turns a view click into GenericDialogs.onDialogButtonClicked, carrying the caller's dialog
 * listener, the dialog to close and the button code fixed at creation.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
  private final DialogInterface.OnClickListener listener;
  private final Dialog dialog;
  /**
   * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE as passed in by GenericDialogs; it reaches
   * the listener unchanged.
   */
  private final int buttonId;

  private DialogButtonClickListener(DialogInterface.OnClickListener listener, Dialog dialog, int buttonId) {
    this.listener = listener;
    this.dialog = dialog;
    this.buttonId = buttonId;
  }

  public static View.OnClickListener create(DialogInterface.OnClickListener listener, Dialog dialog, int buttonId) {
    return new DialogButtonClickListener(listener, dialog, buttonId);
  }

  @Override
  public void onClick(View view) {
    GenericDialogs.onDialogButtonClicked(listener, dialog, buttonId, view);
  }
}
