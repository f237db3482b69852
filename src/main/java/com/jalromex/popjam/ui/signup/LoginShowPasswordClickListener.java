/*
 * Routes each click on the attached view to the login activity's static callOnShowPasswordClick,
 * passing the bound activity and the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class LoginShowPasswordClickListener implements View.OnClickListener {
    private final JCLoginActivity activity;

    private LoginShowPasswordClickListener(JCLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JCLoginActivity.callOnShowPasswordClick(activity, view);
    }

    public static View.OnClickListener create(JCLoginActivity activity) {
        return new LoginShowPasswordClickListener(activity);
    }
}
