/*
 * Passes keyboard editor actions from a login field to the login activity's onPasswordEditorAction
 * and returns its result, where true marks the action as consumed.
 */
package com.jalromex.popjam.ui.signup;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final JCLoginActivity activity;

    private LoginEditorActionListener (JCLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.onPasswordEditorAction(textView, actionId, keyEvent);
    }

    /**
     * Each call builds a new listener for the given activity, because the constructor is private.
     */
    public static TextView.OnEditorActionListener create(JCLoginActivity activity) {
        return new LoginEditorActionListener(activity);
    }
}
