/*
 * Forwards a click to the given LevelUpDialog's onLevelsClicked with the clicked view; create
 * makes a new instance for each call.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class LevelUpClickListener implements View.OnClickListener {
  private final LevelUpDialog dialog;

  private LevelUpClickListener(LevelUpDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(LevelUpDialog dialog) {
    return new LevelUpClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onLevelsClicked(view);
  }
}
