/*
 * Relays a click to the LevelUpDialog's share handler, handing over the tapped view.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class LevelUpShareClickAction implements View.OnClickListener {
  private final LevelUpDialog dialog;

  private LevelUpShareClickAction(LevelUpDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Static factory; the constructor is private, so instances come only from here.
   */
  public static View.OnClickListener create(LevelUpDialog dialog) {
    return new LevelUpShareClickAction(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onShareClicked(view);
  }
}
