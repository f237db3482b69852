/*
 * Relays a click to the OutboundLinkDialog's cancel handler, handing over the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class OutboundLinkCancelClickAction implements View.OnClickListener {
  private final OutboundLinkDialog dialog;

  private OutboundLinkCancelClickAction(OutboundLinkDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(OutboundLinkDialog dialog) {
    return new OutboundLinkCancelClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onCancelClicked(view);
  }
}
