/*
 * Dialog listener that dismisses whichever dialog it is called for through
 * GenericDialogs.dismissDialog, whatever button was pressed.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  /**
   * It keeps no state, so one instance serves every dialog.
   */
  private static final DismissClickListener INSTANCE = new DismissClickListener();

  private DismissClickListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    GenericDialogs.dismissDialog(dialog, which);
  }
}
