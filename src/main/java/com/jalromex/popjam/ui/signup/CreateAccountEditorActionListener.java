/*
 * Adapts a create-account activity to TextView's editor-action callback, so a keyboard action on a
 * field is handled by the activity's onPasswordEditorAction.
 */
package com.jalromex.popjam.ui.signup;

import android.view.KeyEvent;
import android.widget.TextView;

final class CreateAccountEditorActionListener implements TextView.OnEditorActionListener {
    private final JCCreateNewAccountActivity activity;

    private CreateAccountEditorActionListener(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The activity's boolean is returned unchanged, and Android treats true as the action
        // being consumed.
        return activity.onPasswordEditorAction(textView, actionId, keyEvent);
    }

    public static TextView.OnEditorActionListener create(JCCreateNewAccountActivity activity) {
        return new CreateAccountEditorActionListener(activity);
    }
}
