/*
 * Passes keyboard editor actions from a sign-up field to the sign-up activity's onEditorAction,
 * and the activity's answer decides whether Android treats the action as consumed.
 */
package com.jalromex.popjam.ui.signup;

import android.view.KeyEvent;
import android.widget.TextView;

final class SignUpAccountEditorActionListener implements TextView.OnEditorActionListener{

    private final PJSignUpAccountActivity activity;

    private SignUpAccountEditorActionListener (PJSignUpAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The result comes back unchanged: true stops further handling of the action and false
        // lets the default behavior run.
        return activity.onEditorAction(textView, actionId, keyEvent);
    }

    public static TextView.OnEditorActionListener create(PJSignUpAccountActivity activity) {
        return new SignUpAccountEditorActionListener(activity);
    }
}
