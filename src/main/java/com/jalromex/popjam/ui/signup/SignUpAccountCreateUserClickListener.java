/*
 * Adapts the sign-up activity's onCreateUserClicked to a View.OnClickListener, which can only be
 * obtained through the static create factory because the constructor is private.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

/**
 * Sends every click to the activity's onCreateUserClicked.
 */
final class SignUpAccountCreateUserClickListener implements View.OnClickListener {
    private final PJSignUpAccountActivity activity;

    private SignUpAccountCreateUserClickListener(PJSignUpAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through as it is for the activity to use.
        activity.onCreateUserClicked(view);
    }

    public static View.OnClickListener create(PJSignUpAccountActivity activity) {
        return new SignUpAccountCreateUserClickListener(activity);
    }
}
