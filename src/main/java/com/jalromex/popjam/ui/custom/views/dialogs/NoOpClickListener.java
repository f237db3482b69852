/*
 * Shared stateless dialog listener whose clicks go to GenericDialogs.noOp and have no effect, so
 * buttons using it only dismiss their dialog.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
  private static final NoOpClickListener INSTANCE = new NoOpClickListener();

  private NoOpClickListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    GenericDialogs.noOp(dialog, which);
  }
}
