/*
 * Forwards each click on the attached view to the sign-up activity's onShowPasswordClicked and
 * hands over the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class SignUpAccountShowPasswordClickListener implements View.OnClickListener {
    private final PJSignUpAccountActivity activity;

    private SignUpAccountShowPasswordClickListener(PJSignUpAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShowPasswordClicked(view);
    }

    /**
     * Each call builds a new listener tied to the given activity.
     */
    public static View.OnClickListener create(PJSignUpAccountActivity activity) {
        return new SignUpAccountShowPasswordClickListener(activity);
    }
}
