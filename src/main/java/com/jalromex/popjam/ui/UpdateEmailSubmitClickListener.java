/*
 * Relays a click on its view to UpdateEmailActivity.onSubmitClicked with the clicked view; the
 * private constructor leaves create as the only way to build one.
 */
package com.jalromex.popjam.ui;

import android.view.View;

final class UpdateEmailSubmitClickListener implements View.OnClickListener {
    private final UpdateEmailActivity activity;

    private UpdateEmailSubmitClickListener(UpdateEmailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdateEmailActivity activity) {
        return new UpdateEmailSubmitClickListener( activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClicked(view);
    }
}
