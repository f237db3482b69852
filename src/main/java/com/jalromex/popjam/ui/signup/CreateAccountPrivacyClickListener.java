/*
 * Routes each click on the attached view to the create-account activity's static
 * callOnPrivacyClick, passing the bound activity and the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class CreateAccountPrivacyClickListener implements View.OnClickListener {
    private final JCCreateNewAccountActivity activity;

    private CreateAccountPrivacyClickListener(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JCCreateNewAccountActivity.callOnPrivacyClick(activity, view);
    }

    /**
     * Each call builds a new listener tied to the given activity, since the constructor is
     * private.
     */
    public static View.OnClickListener create(JCCreateNewAccountActivity activity) {
        return new CreateAccountPrivacyClickListener(activity);
    }
}
