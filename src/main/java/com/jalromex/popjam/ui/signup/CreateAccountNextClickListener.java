/*
 * Adapts the activity's onNextClick to View.OnClickListener; each create() call builds a new
 * listener that keeps the activity reference for as long as the listener lives.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

/**
 * Forwards every click to activity.onNextClick. Instances come only from create().
 */
final class CreateAccountNextClickListener implements View.OnClickListener {

    private final JCCreateNewAccountActivity activity;

    private CreateAccountNextClickListener(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(JCCreateNewAccountActivity activity) {
        return new CreateAccountNextClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick(v);
    }
}
