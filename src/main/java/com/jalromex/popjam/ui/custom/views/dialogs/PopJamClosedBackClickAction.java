/*
 * Relays a click to the PJClosedDialog's back handler, handing over the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class PopJamClosedBackClickAction implements View.OnClickListener {
  private final PJClosedDialog dialog;

  private PopJamClosedBackClickAction(PJClosedDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(PJClosedDialog dialog) {
    return new PopJamClosedBackClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onBackClicked(view);
  }
}
