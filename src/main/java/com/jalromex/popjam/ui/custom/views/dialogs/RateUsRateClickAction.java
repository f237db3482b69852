/*
 * Relays a click to the RateUsDialog's rate handler, handing over the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class RateUsRateClickAction implements View.OnClickListener {
  private final RateUsDialog dialog;

  private RateUsRateClickAction(RateUsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(RateUsDialog dialog) {
    return new RateUsRateClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onRateUsRateClicked(view);
  }
}
