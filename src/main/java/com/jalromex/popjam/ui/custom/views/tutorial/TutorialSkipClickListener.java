/*
 * Skip-button listener that keeps the TutorialManager, the parent holding the overlay and the
 * Context, and on a click hands them with the tapped view to TutorialManager.onSkipClicked.
 */
package com.jalromex.popjam.ui.custom.views.tutorial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class TutorialSkipClickListener implements View.OnClickListener {
  private final TutorialManager manager;

  private final ViewGroup parent;

  private final Context context;

  private TutorialSkipClickListener(TutorialManager manager, ViewGroup parent, Context context) {
    this.manager = manager;
    this.parent = parent;
    this.context = context;
  }

  public static View.OnClickListener create(TutorialManager manager, ViewGroup parent, Context context) {
    return new TutorialSkipClickListener(manager, parent, context);
  }

  /**
   * Goes through the static package method because skipTutorial is private.
   */
  @Override public void onClick(View v) {
    TutorialManager.onSkipClicked(manager, parent, context, v);
  }
}
