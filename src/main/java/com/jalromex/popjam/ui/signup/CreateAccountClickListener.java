package com.jalromex.popjam.ui.signup;

import android.view.View;

/**
 * Forwards every click to activity.onShowPasswordClick. Instances come only from create().
 */
final class CreateAccountClickListener implements View.OnClickListener {

    private final JCCreateNewAccountActivity activity;

    private CreateAccountClickListener(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener holding a strong reference to the activity.
     */
    public static View.OnClickListener create(JCCreateNewAccountActivity activity) {
        return new CreateAccountClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onShowPasswordClick(v);
    }
}
