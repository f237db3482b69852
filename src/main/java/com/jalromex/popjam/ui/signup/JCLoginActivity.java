/*
 * Runs the login screen for an existing account: username and password fields, a show/hide toggle,
 * a forgotten-password link and a submit button, wired through listener classes of this package.
 * The activity is the one TextWatcher for both fields and keeps the submit button, username error
 * and toggle label in step. Submitting checks only the password length, creates a loading dialog
 * and sends the credentials. A returned session token leads to loading the current user and then
 * the LOGGED_IN state. Each failure branch dismisses the loading dialog and shows a numbered
 * dialog, and two of them log a login-failed event.
 */
package com.jalromex.popjam.ui.signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.UsernamePasswordLoginResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.RecoverPasswordActivity;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.utils.InputValidator;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public final class JCLoginActivity extends JCActivity implements InputFilter, TextWatcher, View.OnFocusChangeListener {

    private JCEditText passwordInput;
    private JCEditText usernameInput;
    private TextView showPasswordTextView;
    private TextView forgotPasswordTextView;
    private MCButton submitButton;
    private Eventing eventing;
    /**
     * Created on each submit. It is dismissed on every failure path and in navigateAfterLogin,
     * with a null and isShowing check before each dismiss.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts false and is not toggled in onCreate, so the first tap on the toggle shows the
     * password.
     */
    private Boolean passwordVisible = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setTitleText(getString(R.string.already_have_account));

        passwordInput = (JCEditText) findViewById(R.id.mPasswordInput);
        usernameInput = (JCEditText) findViewById(R.id.mUsernameInput);
        showPasswordTextView = (TextView) findViewById(R.id.mShowPasswordTextView);
        forgotPasswordTextView = (TextView) findViewById(R.id.mForgotPasswordText);
        submitButton = (MCButton) findViewById(R.id.mSubmitBtn);

        passwordInput.setOnFocusChangeListener(this);
        usernameInput.setOnFocusChangeListener(this);

        showPasswordTextView.setOnClickListener(LoginShowPasswordClickListener.create(this));
        forgotPasswordTextView.setOnClickListener(LoginForgotPasswordClickListener.create(this));
        passwordInput.addTextChangedListener(this);
        // Only the character filter is set here; there is no length filter, and length is checked
        // at submit instead.
        passwordInput.setFilters(new InputFilter[] { this });
        // The same watcher is attached to both fields.
        usernameInput.addTextChangedListener(this);

        submitButton.setOnClickListener(LoginSubmitClickListener.create(this));

        eventing = Eventing.INSTANCE;

        passwordInput.setOnEditorActionListener(LoginEditorActionListener.create(this));
    }

    private void onShowPasswordClick(final View view) {
        togglePasswordVisibility((TextView) view);
    }

    private void onForgotPasswordClick(final View view) {
        openRecoverPassword();
    }

    private void onSubmitClick(final View view) {
        submitLogin();
    }

    /**
     * Done on the keyboard submits just like the button, and returning false keeps the default
     * editor-action handling.
     */
    final boolean onPasswordEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin();
        }
        return false;
    }

    /**
     * The body is empty and does not call super, so the base class's reaction to connectivity
     * changes does not run on this screen.
     */
    @Override
    protected void onConnectionChanged(final boolean isConnected) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens.
        eventing.areaViewed("login");
    }

    @Override
    public void onBackPressed() {
        final Intent loginRegisterIntent = new Intent(this, JCRegisterOrRestoreActivity.class);
        startActivity(loginRegisterIntent);
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart,
            final int dend) {
        if (source.length() == 0) {
            return null; // deleting, keep original editing
        }

        // Any one flagged character drops the whole insert, while null keeps the insert unchanged.
        for (int i = start; i < end; i++) {
            if (InputValidator.isInvalidCharacter(this, source.charAt(i))) {
                return ""; // reject edit, don't accept any change
            }
        }
        return null; // keep original
    }

    private void togglePasswordVisibility(final TextView showPasswordTextView) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPasswordTextView.setText(R.string.hide_password);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPasswordTextView.setText(R.string.show_password);
        }
        passwordInput.loadFont(this, getString(R.string.oswald_font));
        passwordInput.setSelection(passwordInput.length());
        // The filter is set again after each toggle, still without a length limit.
        passwordInput.setFilters(new InputFilter[] { this });
    }

    private void openRecoverPassword() {
        final Intent recoverPasswordIntent = new Intent(this, RecoverPasswordActivity.class);
        startActivity(recoverPasswordIntent);
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        // super here is the base class method, so this class's own onBackPressed, which opens the
        // register-or-restore screen, is skipped.
        super.onBackPressed();
    }

    private void updateShowPasswordVisibility() {
        if (passwordInput.length() > 0) {
            showPasswordTextView.setVisibility(View.VISIBLE);
        } else {
            showPasswordTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void submitLogin() {
        // Neither value is trimmed, unlike on sign-up. The username is not validated here, and the
        // Done key reaches this method even while the submit button is disabled.
        final String username = usernameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        // Same length rule and dialog as sign-up; nothing is sent when the check fails.
        if (InputValidator.isShortInput(password) || InputValidator.isTooLong(password)) {
            GenericDialogs.showDefaultDialog(this, 17);
            return;
        }
        progressDialog = LoadingDialogs.createLoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Both callbacks run on the UI executor so they can dismiss dialogs and navigate.
        Futures.addCallback(getRequestService().loginUsernamePassword(username, password, this), new RequestCallback<UsernamePasswordLoginResponse>() {
            @Override
            public void onSuccess(final UsernamePasswordLoginResponse result) {
                handleLoginResponse(result);
            }

            public void handleLoginResponse(final UsernamePasswordLoginResponse result) {
                // Only an answer that carries a session token counts as a match; anything else
                // takes the no-match branch.
                if (result.isSetSessionToken()) {
                    // The user is loaded from the new token before the login is recorded as a
                    // success.
                    Futures.addCallback(CurrentUser.updateCurrentUserFromToken(), new RequestCallback<JCUser>() {
                        @Override
                        public void onSuccess(final JCUser result) {
                            onUserLoaded(result);
                        }

                        public void onUserLoaded(final JCUser result) {
                            eventing.loginSuccess();
                            JCApp.getGeoConfigManager(JCLoginActivity.this).setLoggedIn(true);
                            navigateAfterLogin();
                        }

                        @Override
                        public void onFailure(final Throwable t) {
                            super.onFailure(t);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // A user-disabled service error gets its own dialog; any other failure
                            // while loading the user gets the generic one.
                            if (t instanceof ServiceException && ((ServiceException) t).isSetUserDisabled()) {
                                GenericDialogs.showDefaultDialog(JCLoginActivity.this, 15);
                            } else {
                                GenericDialogs.showDefaultDialog(JCLoginActivity.this, 19);
                            }
                        }
                    }, MCExecutors.UI());
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    GenericDialogs.showDialog(JCLoginActivity.this, 18, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Only the negative button opens password recovery; the other buttons
                            // do nothing more here.
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                openRecoverPassword();
                            }
                        }
                    });
                    Eventing.INSTANCE.loginFailed("no_match");
                }
            }

            @Override
            public void onFailure(final Throwable t) {
                super.onFailure(t);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                GenericDialogs.showDefaultDialog(JCLoginActivity.this, 19);
                // Every request failure is logged as timeout, whatever the throwable is.
                Eventing.INSTANCE.loginFailed("timeout");
            }
        }, MCExecutors.UI());
    }

    private void navigateAfterLogin() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        hideKeyboard();
        // The dialog and keyboard are cleared first, then the login state decides the next screen.
        JCApp.getLoginState(this).handleLoginState(JCLoginState.LoginState.LOGGED_IN, this);
    }

    /**
     * Runs for edits in either field, so every edit re-checks the button, the username error and
     * the toggle label.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        updateSubmitButton();
        validateUsername();
        updateShowPasswordVisibility();
    }

    private void updateSubmitButton() {
        if (usernameInput.getText().toString().trim().isEmpty() || passwordInput.getText().toString().trim().isEmpty()) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    private void validateUsername() {
        if (usernameInput.getText().toString().trim().isEmpty()) {
            usernameInput.setError(getString(R.string.pleaseEnterAUsername));
        } else {
            usernameInput.setError(null);
        }
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (view instanceof JCEditText) {
            int hexColor = getResources().getColor(R.color.white);
            if (hasFocus) {
                hexColor = getResources().getColor(R.color.pop_tab_text_color);
            }
            ((JCEditText) view).setHintTextColor(hexColor);
        }
    }

    // Accessors for the listener classes of this package
    static void callOnShowPasswordClick(final JCLoginActivity activity, final View view) {
        activity.onShowPasswordClick(view);
    }

    static void callOnForgotPasswordClick(final JCLoginActivity activity, final View view) {
        activity.onForgotPasswordClick(view);
    }

    static void callOnSubmitClick(final JCLoginActivity activity, final View view) {
        activity.onSubmitClick(view);
    }
}
