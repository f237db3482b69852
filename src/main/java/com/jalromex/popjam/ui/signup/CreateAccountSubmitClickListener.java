/*
 * Gives the create-account activity a click listener that can only be obtained through the static
 * create factory, because the constructor is private.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

/**
 * Sends every click, with the clicked view, to the activity's onSubmitClick.
 */
final class CreateAccountSubmitClickListener implements View.OnClickListener {
    private final JCCreateNewAccountActivity activity;

    private CreateAccountSubmitClickListener(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The held activity goes in as the first argument, because callOnSubmitClick is static
        // rather than an instance method.
        JCCreateNewAccountActivity.callOnSubmitClick(activity, view);
    }

    public static View.OnClickListener create(JCCreateNewAccountActivity activity) {
        return new CreateAccountSubmitClickListener(activity);
    }
}
