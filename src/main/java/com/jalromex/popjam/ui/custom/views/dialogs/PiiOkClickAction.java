/*
 * Relays a click to the PIIDialog's OK handler, handing over the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class PiiOkClickAction implements View.OnClickListener {
  private final PIIDialog dialog;

  private PiiOkClickAction(PIIDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(PIIDialog dialog) {
    return new PiiOkClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onOkClicked(view);
  }
}
