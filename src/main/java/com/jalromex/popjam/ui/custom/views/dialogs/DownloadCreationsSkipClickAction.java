/*
 * Forwards a tap on its view to the RateUsDialog's download-creations skip handler, together with
 * the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class DownloadCreationsSkipClickAction implements View.OnClickListener {
  private final RateUsDialog dialog;

  private DownloadCreationsSkipClickAction(RateUsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(RateUsDialog dialog) {
    return new DownloadCreationsSkipClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onDownloadCreationsSkipClicked(view);
  }
}
