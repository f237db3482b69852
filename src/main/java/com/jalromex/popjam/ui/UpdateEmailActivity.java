/*
 * Lets the user type an email address, checks its form on the device, then sends it to the backend
 * and reports the result in a dialog. onCreate fills the field from CurrentUser and wires the
 * submit button and the privacy link. onSubmitClicked validates the text, shows a loading dialog
 * and sends setEmailAddress. Its callback dismisses the loading dialog, then on success stores the
 * address in CurrentUser and shows a dialog whose button leads to onEmailSaved.
 */
package com.jalromex.popjam.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.SetEmailAddressResponse;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

/**
 * Adds or changes the user's email address, opened from the add-email popup. The address is sent
 * to the backend; dialog 23 confirms it and closes the screen, dialog 24 reports a bad address or a
 * failed request.
 */
public class UpdateEmailActivity extends JCActivity {

    /**
     * Kept as a field so onSubmitClicked can read the text the user typed.
     */
    private EditText emailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_email);
        setTitleText(getString(R.string.update_email_title));

        emailText = (EditText) findViewById(R.id.mEmailText);
        // An address already known is offered for editing; "" means the user has none.
        String email = CurrentUser.getEmail();
        // With null the field keeps whatever the layout gives it.
        if (email != null) {
            emailText.setText(email);
        }

        findViewById(R.id.mSubmitButton).setOnClickListener(UpdateEmailSubmitClickListener.create(this));
        findViewById(R.id.mPrivacyLink).setOnClickListener(UpdateEmailClickListener.create(this));
    }

    final void onLinkClicked(View v) {
        RichContentActivity.startWithFeedPost(this, getString(R.string.pp_link), null, true);
    }

    final void onSubmitClicked(View v) {
        hideKeyboard();
        final String email = emailText.getText().toString().trim();
        // An empty field fails this pattern as well, so dialog 24 appears and no request is sent.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            GenericDialogs.showDefaultDialog(this, 24);
            return;
        }

        final ProgressDialog progressDialog = LoadingDialogs.createLoadingDialog(this);
        // Both callbacks run on the executor passed as the last argument, which is where they
        // touch the dialogs and the activity.
        Futures.addCallback(getRequestService().setEmailAddress(email), new RequestCallback<SetEmailAddressResponse>() {
            @Override
            public void onSuccess(SetEmailAddressResponse result) {
                progressDialog.dismiss();
                // The address is stored even when the screen is finishing, because the server has
                // already accepted it.
                CurrentUser.setEmailAfterSubmitEmail(email);
                // No dialog is shown on a screen that is going away.
                if (!isFinishing()) {
                    GenericDialogs.showDialog(UpdateEmailActivity.this, 23, UpdateEmailActivity.this::onEmailSaved);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The base callback's own failure handling runs before this screen's handling.
                super.onFailure(t);
                progressDialog.dismiss();
                if (!isFinishing()) {
                    GenericDialogs.showDefaultDialog(UpdateEmailActivity.this, 24);
                }
            }
        }, MCExecutors.UI());
    }

    /**
     * This has the DialogInterface.OnClickListener signature, so any button of dialog 23 closes
     * the screen.
     */
    private void onEmailSaved(DialogInterface dialog, int which) {
        finish();
    }
}
