/*
 * Collects a username and an email, rejects the request when either is blank, and otherwise sends
 * both through the request service's forgotPassword future. The callback is dispatched on
 * MCExecutors.UI(). A success dialog leads back to login through onBackPressed, and a failure
 * shows the same dialog as blank input.
 */
package com.jalromex.popjam.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.ForgotPasswordResponse;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.signup.JCLoginActivity;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

/**
 * Forgotten password: the username and the email address on the account are sent to the server,
 * which mails the reset. Both fields are required; the answer is shown in a dialog.
 */
public final class RecoverPasswordActivity extends JCActivity {

    private JCEditText usernameInput;
    private JCEditText emailInput;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        setTitleText(getString(R.string.forgot_password));

        usernameInput = (JCEditText) findViewById(R.id.mUsernameInput);
        emailInput = (JCEditText) findViewById(R.id.mEmailInput);
        final MCButton submitButton = (MCButton) findViewById(R.id.mSubmitBtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                submitRecovery();
            }
        });
    }

    private void submitRecovery() {
        // Trimming first means input of only spaces, such as "   ", counts as empty and is
        // rejected before any request is made.
        final String username = usernameInput.getText().toString().trim();
        final String email = emailInput.getText().toString().trim();
        if (username.isEmpty() || email.isEmpty()) {
            // Dialog 21 is also what onFailure shows, so blank input and a failed request look the
            // same to the user.
            GenericDialogs.showDefaultDialog(this, 21);
            return;
        }
        // The keyboard is hidden only after both fields pass the check, so it stays up while input
        // is corrected.
        hideKeyboard();
        Futures.addCallback(getRequestService().forgotPassword(username, email), new RequestCallback<ForgotPasswordResponse>() {
            @Override
            public void onSuccess(final ForgotPasswordResponse result) {
                // Back to the login screen once the confirmation is closed.
                GenericDialogs.showDialog(RecoverPasswordActivity.this, 20, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(final Throwable t) {
                // The base RequestCallback handling runs first, then the failure dialog.
                super.onFailure(t);
                GenericDialogs.showDefaultDialog(RecoverPasswordActivity.this, 21);
            }
        }, MCExecutors.UI());
    }

    @Override
    public void onBackPressed() {
        // Back always opens the login screen before the default back handling, so both the system
        // back and the success dialog end on login.
        startActivity(new Intent(this, JCLoginActivity.class));
        // The back animation is set right after startActivity so that it applies to this
        // transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }
}
