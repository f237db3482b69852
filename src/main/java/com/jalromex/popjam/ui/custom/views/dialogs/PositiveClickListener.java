/*
 * Turns a view click into GenericDialogs.positiveClick, which reports BUTTON_POSITIVE to the given
 * listener and then dismisses GenericDialogs.currentDialog, not a dialog held by this listener.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
  private final DialogInterface.OnClickListener listener;

  private PositiveClickListener(DialogInterface.OnClickListener listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(DialogInterface.OnClickListener listener) {
    return new PositiveClickListener(listener);
  }

  @Override
  public void onClick(View view) {
    GenericDialogs.positiveClick(listener, view);
  }
}
