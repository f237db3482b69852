/*
 * Relays a click to the RateUsDialog's skip handler, handing over the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class RateUsSkipClickAction implements View.OnClickListener {
  private final RateUsDialog dialog;

  private RateUsSkipClickAction(RateUsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(RateUsDialog dialog) {
    return new RateUsSkipClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onRateUsSkipClicked(view);
  }
}
