package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

/**
 * Forwards every click, with its view, to the outbound-link dialog's handler method; holds no
 * other state.
 */
final class OutboundLinkClickAction0 implements View.OnClickListener {
  private final OutboundLinkDialog dialog;

  private OutboundLinkClickAction0(OutboundLinkDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Returns a new listener on each call, bound to the given dialog.
   */
  public static View.OnClickListener create(OutboundLinkDialog dialog) {
    return new OutboundLinkClickAction0(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onCancelClicked(view);
  }
}
