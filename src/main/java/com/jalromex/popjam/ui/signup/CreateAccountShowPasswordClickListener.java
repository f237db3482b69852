/*
 * Routes clicks on the create-account screen's show-password control to that activity's
 * onShowPasswordClick, passing along the clicked view; create is the only way to build one.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class CreateAccountShowPasswordClickListener implements View.OnClickListener {

    private final JCCreateNewAccountActivity activity;

    private CreateAccountShowPasswordClickListener(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(JCCreateNewAccountActivity activity) {
        return new CreateAccountShowPasswordClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onShowPasswordClick(v);
    }
}
