/*
 * Turns a view click into GenericDialogs.negativeClick, which reports BUTTON_NEGATIVE to the given
 * listener and then dismisses GenericDialogs.currentDialog.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
  private final DialogInterface.OnClickListener listener;

  private NegativeClickListener(DialogInterface.OnClickListener listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(DialogInterface.OnClickListener listener) {
    return new NegativeClickListener(listener);
  }

  @Override
  public void onClick(View view) {
    GenericDialogs.negativeClick(listener, view);
  }
}
