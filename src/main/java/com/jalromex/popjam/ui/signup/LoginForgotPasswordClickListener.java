/*
 * Routes each click on the attached view to the login activity's static callOnForgotPasswordClick,
 * passing the activity it was created with and the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class LoginForgotPasswordClickListener implements View.OnClickListener {
    private final JCLoginActivity activity;

    private LoginForgotPasswordClickListener(JCLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JCLoginActivity.callOnForgotPasswordClick(activity, view);
    }

    public static View.OnClickListener create(JCLoginActivity activity) {
        return new LoginForgotPasswordClickListener(activity);
    }
}
