/*
 * Forwards a tap on its view to the RateUsDialog's download-creations profile handler, passing the
 * Context captured when the listener was built.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.content.Context;
import android.view.View;

final class DownloadCreationsProfileClickAction implements View.OnClickListener {
  private final RateUsDialog dialog;

  /**
   * Kept from creation so the handler receives the same Context on every click.
   */
  private final Context context;

  private DownloadCreationsProfileClickAction(RateUsDialog dialog, Context context) {
    this.dialog = dialog;
    this.context = context;
  }

  public static View.OnClickListener create(RateUsDialog dialog, Context context) {
    return new DownloadCreationsProfileClickAction(dialog, context);
  }

  @Override public void onClick(View view) {
    dialog.onDownloadCreationsProfileClicked(context, view);
  }
}
