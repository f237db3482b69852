/*
 * Relays a click on its view to UpdateEmailActivity.onLinkClicked with the clicked view; the
 * private constructor leaves create as the only way to build one.
 */
package com.jalromex.popjam.ui;

import android.view.View;

final class UpdateEmailClickListener implements View.OnClickListener {
    private final UpdateEmailActivity activity;

    private UpdateEmailClickListener(UpdateEmailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdateEmailActivity activity) {
        return new UpdateEmailClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.onLinkClicked(view);
    }
}
