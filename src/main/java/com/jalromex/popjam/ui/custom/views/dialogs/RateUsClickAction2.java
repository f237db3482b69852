package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

/**
 * Forwards every click, with its view, to the third rate-us handler.
 */
final class RateUsClickAction2 implements View.OnClickListener {
  private final RateUsDialog dialog;

  private RateUsClickAction2(RateUsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Returns a new listener on each call, bound to the given dialog.
   */
  public static View.OnClickListener create(RateUsDialog dialog) {
    return new RateUsClickAction2(dialog);
  }

  @Override public void onClick(View view) {
    dialog._lambda$showRateUsDialog$2(view);
  }
}
