/*
 * Listener for the step-5 overlay that keeps the manager, the parent, the overlay layout and the
 * Context, so a tap can call completeTutorial with all of them.
 */
package com.jalromex.popjam.ui.custom.views.tutorial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class TutorialStep5ClickListener implements View.OnClickListener {
  private final TutorialManager manager;

  private final ViewGroup parent;

  /**
   * The overlay itself, so that completeTutorial can detach this listener from it after removing
   * it.
   */
  private final RelativeLayout layout;

  private final Context context;

  private TutorialStep5ClickListener(TutorialManager manager, ViewGroup parent,
      RelativeLayout layout, Context context) {
    this.manager = manager;
    this.parent = parent;
    this.layout = layout;
    this.context = context;
  }

  public static View.OnClickListener create(TutorialManager manager, ViewGroup parent,
      RelativeLayout layout, Context context) {
    return new TutorialStep5ClickListener(manager, parent, layout, context);
  }

  @Override public void onClick(View v) {
    manager.completeTutorial(parent, layout, context, v);
  }
}
