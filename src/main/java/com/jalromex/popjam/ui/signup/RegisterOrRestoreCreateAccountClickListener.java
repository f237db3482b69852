/*
 * Forwards each click on the attached view to the register-or-restore activity's
 * onCreateAccountClicked and hands over the clicked view.
 */
package com.jalromex.popjam.ui.signup;

import android.view.View;

final class RegisterOrRestoreCreateAccountClickListener implements View.OnClickListener {
    private final JCRegisterOrRestoreActivity activity;

    private RegisterOrRestoreCreateAccountClickListener(JCRegisterOrRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCreateAccountClicked(view);
    }

    /**
     * Each call builds a new listener tied to the given activity.
     */
    public static View.OnClickListener create(JCRegisterOrRestoreActivity activity) {
        return new RegisterOrRestoreCreateAccountClickListener(activity);
    }
}
