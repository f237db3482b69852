/*
 * Forwards each click on the attached view to the register-or-restore activity's onLoginClicked
 * and hands over the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class RegisterOrRestoreParentLinkClickListener implements View.OnClickListener {

    private final JCRegisterOrRestoreActivity activity;

    private RegisterOrRestoreParentLinkClickListener(JCRegisterOrRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The handler that runs is chosen by this call alone, whichever view the listener is set
        // on.
        activity.onLoginClicked(view);
    }

    public static View.OnClickListener create(JCRegisterOrRestoreActivity activity) {
        return new RegisterOrRestoreParentLinkClickListener(activity);
    }
}
