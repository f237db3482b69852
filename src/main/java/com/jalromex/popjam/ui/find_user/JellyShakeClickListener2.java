package com.jalromex.popjam.ui.find_user;

import android.view.View;

/**
 * Forwards a view click to the activity's onShakeButtonClick, passing the clicked view unchanged.
 */
final class JellyShakeClickListener2 implements View.OnClickListener {
    private final JellyShakeActivity activity;

    private JellyShakeClickListener2(final JellyShakeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final JellyShakeActivity activity) {
        return new JellyShakeClickListener2(activity);
    }

    @Override
    public void onClick(final View view) {
        activity.onShakeButtonClick(view);
    }
}
