/*
 * Forwards each click, with its view, to the activity's onShakeButtonClick; instances come only
 * from create, as the constructor is private.
 */
package com.jalromex.popjam.ui.find_user;

import android.view.View;

final class JellyShakeButtonClickListener implements View.OnClickListener {
    /**
     * Receives every forwarded click and is never reassigned.
     */
    private final JellyShakeActivity activity;

    private JellyShakeButtonClickListener(final JellyShakeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final JellyShakeActivity activity) {
        return new JellyShakeButtonClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        activity.onShakeButtonClick(view);
    }
}
