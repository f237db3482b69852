/*
 * Routes each click on the attached view to the login activity's static callOnSubmitClick, passing
 * the bound activity and the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class LoginSubmitClickListener implements View.OnClickListener {
    private final JCLoginActivity activity;

    private LoginSubmitClickListener(JCLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JCLoginActivity.callOnSubmitClick(activity, view);
    }

    public static View.OnClickListener create(JCLoginActivity activity) {
        return new LoginSubmitClickListener(activity);
    }
}
