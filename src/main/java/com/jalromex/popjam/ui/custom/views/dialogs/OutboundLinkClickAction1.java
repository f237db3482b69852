package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

/**
 * Forwards every click, with its view, to a second outbound-link dialog handler.
 */
final class OutboundLinkClickAction1 implements View.OnClickListener {
  private final OutboundLinkDialog dialog;

  private OutboundLinkClickAction1(OutboundLinkDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Returns a new listener on each call, bound to the given dialog.
   */
  public static View.OnClickListener create(OutboundLinkDialog dialog) {
    return new OutboundLinkClickAction1(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onOkClicked(view);
  }
}
