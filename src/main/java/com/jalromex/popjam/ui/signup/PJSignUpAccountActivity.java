/*
 * Runs the sign-up screen: the user types or generates a username, enters a password, and asks the
 * server to create the account. Input filters limit what can be typed, and text watchers keep the
 * create button and error views in step with both fields. On success the new user is loaded as the
 * current user, and JCLoginState then opens either avatar selection or the main tab, depending on
 * checkOpenStatus. Name errors come back with optional suggestions shown under the username. The
 * activity's fields for the pending name request, the progress dialog and the suggestion count are
 * shared between its callbacks.
 */
package com.jalromex.popjam.ui.signup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.CreateNewIdentityUserResponse;
import com.jalromex.jellychat.NameRelatedErrors;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.ui.PJErrorOrSuggestionView;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.InputValidator;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.internet.InternetUtils;
import com.jalromex.utils.internet.JCNoInternetException;
import com.superawesome.popjamapac.R;

public class PJSignUpAccountActivity extends JCActivity implements InputFilter, kws.superawesome.tv.kwssdk.kws.j {
    private JCEditText usernameInput;
    private JCEditText passwordInput;
    private TextView showPasswordView;

    PJErrorOrSuggestionView nicknameErrorView;
    private PJErrorOrSuggestionView passwordErrorView;
    /**
     * Starts true because onCreate toggles it once, so the password starts hidden.
     */
    private Boolean passwordVisible = true;

    /**
     * Allows only one generated-name request at a time; it is cleared by a(String) and by
     * onConnectionChanged.
     */
    private boolean nameCheckPending = false;
    int suggestionCount = 0; // incremented each time the server offers name suggestions

    /**
     * At most one loading dialog at a time: registerAccount dismisses the old one before creating
     * another, and onPause dismisses it.
     */
    Dialog progressDialog;

    private LinearLayout createUsernameGroup;
    private JCTextView createUsernameText;
    private ImageView createArrow;
    private Animation arrowAnimation;

    Eventing eventing;

    @Override
    protected void onConnectionChanged(boolean available) {
        super.onConnectionChanged(available);
        // Clearing the flag lets a later tap on the create-username group send a new name request
        // after a connectivity change.
        nameCheckPending = false;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up_account);

        setTitleText(getString(R.string.get_started));

        usernameInput = (JCEditText) findViewById(R.id.mUsernameInput);
        passwordInput = (JCEditText) findViewById(R.id.mPasswordInput);
        showPasswordView = (TextView) findViewById(R.id.mShowPasswordTextView);
        createUsernameText = (JCTextView) findViewById(R.id.mCreateNewUsername);
        createUsernameGroup = (LinearLayout) findViewById(R.id.mCreateUsernameGroup);
        nicknameErrorView = (PJErrorOrSuggestionView) findViewById(R.id.mNicknameErrorView);
        passwordErrorView = (PJErrorOrSuggestionView) findViewById(R.id.mPasswordErrorView);
        createArrow = (ImageView) findViewById(R.id.mCreateArrow);
        MCButton createUserButton = (MCButton) findViewById(R.id.createUserButton);

        arrowAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setDuration(1000L);

        // Name-generation counts are reset before any listener is attached, so counts from earlier
        // visits are not carried over.
        JCApp.getKwsSessionManager(this).resetNameGeneration();
        usernameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including a generated name filled in by a(String), marks the name as
                // typed; a(String) clears that mark again afterwards.
                checkNicknameBlank();
                JCApp.getKwsSessionManager(PJSignUpAccountActivity.this).setNameTyped(true);
                // Both watchers compute the same rule, because a change to either field can flip
                // it: the button is enabled only when neither trimmed field is empty.
                createUserButton.setEnabled(!usernameInput.getText().toString().trim().isEmpty()
                    && !passwordInput.getText().toString().trim().isEmpty());
            }
        });

        showPasswordView.setOnClickListener(this::onShowPasswordClicked);

        // Flips passwordVisible from true to false, so the password starts hidden and the label
        // offers to show it.
        togglePasswordVisibility(showPasswordView);

        createUsernameGroup.setOnClickListener(this::onContinueClicked);

        /** Sets the length limiter and the character filter. */
        InputFilter[] userNameFilterArray = new InputFilter[2];

        // The 20-character limit runs first, then the character check on what remains.
        userNameFilterArray[0] = new InputFilter.LengthFilter(20);
        userNameFilterArray[1] = PJSignUpAccountActivity::filterUsername;

        usernameInput.setFilters(userNameFilterArray);

        InputFilter[] passwordFilterArray = new InputFilter[2];

        passwordFilterArray[0] = new InputFilter.LengthFilter(20);
        // This array is replaced at each later toggle of visibility by togglePasswordVisibility.
        passwordFilterArray[1] = this::filterPassword;

        passwordInput.setFilters(passwordFilterArray);

        // Pressing Done validates the password but does not register.
        passwordInput.setOnEditorActionListener(this::onEditorAction);

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                createUserButton.setEnabled(!usernameInput.getText().toString().trim().isEmpty()
                        && !passwordInput.getText().toString().trim().isEmpty());
                updateShowPasswordVisibility();
                passwordErrorView.clearError();
            }
        });

        TextView tosLinkView = (TextView) findViewById(R.id.termsOfServiceText);
        tosLinkView.setMovementMethod(LinkMovementMethod.getInstance());

        createUserButton.setOnClickListener(this::onCreateUserClicked);

        eventing = Eventing.INSTANCE;
        // Picking a name in the error view goes through setUsername.
        nicknameErrorView.setICallback(this::setUsername);
    }

    void onShowPasswordClicked(View v) {
        togglePasswordVisibility((TextView) v);
    }

    void onContinueClicked(View v) {
        requestGeneratedName();
        // The arrow spins once, 360 degrees about its centre over one second, on every tap, even
        // when no new request is sent.
        animateArrow();
    }

    static CharSequence filterUsername(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion, which is always allowed.
        if (source.equals("")) { // for backspace
            return source;
        }
        // The whole insertion is checked, so one bad character drops all of it; pasting "ab-c"
        // inserts nothing, while "ab_c" passes.
        if (source.toString().matches("[A-Za-z0-9_]*")) {
            return source;
        }
        return "";
    }

    final CharSequence filterPassword(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the inserted text unchanged, which is how deletions pass.
        if (source.length() == 0) { // for backspace
            return null;
        }

        // Only the inserted range start to end is checked; one character that InputValidator
        // rejects drops the whole insertion by returning "".
        for (int i = start; i < end; i++) {
            if (InputValidator.isInvalidCharacter(this, source.charAt(i))) {
                return "";
            }
        }

        return null;
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePassword();
        }
        // Returning false leaves the editor's default Done handling in place.
        return false;
    }

    void onCreateUserClicked(View v) {
        registerIfValid();
    }

    final void setUsername(String name) {
        usernameInput.setText(name);
        // The username watcher runs during setText above; this then clears any error that it set.
        nicknameErrorView.clearError();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void updateShowPasswordVisibility() {
        if (passwordInput.length() > 0) {
            showPasswordView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout while the field is
            // empty.
            showPasswordView.setVisibility(View.INVISIBLE);
        }
    }

    private void requestGeneratedName() {
        if (!nameCheckPending) {
            nameCheckPending = true;
            // The activity is passed to the session manager; the flag stays set until a(String) or
            // onConnectionChanged clears it.
            JCApp.getKwsSessionManager(this).requestGeneratedName(this);
        }
    }

    private void togglePasswordVisibility(TextView view) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setText(R.string.sign_up_hide_password);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setText(R.string.sign_up_show_password);
        }
        // The font and the cursor at the end of the text are set again after each input type
        // change.
        passwordInput.loadFont(this, getString(R.string.oswald_font));
        passwordInput.setSelection(passwordInput.length());
        // Replaces whichever filters were set before with the 20-character limit and this
        // activity's filter method, which makes the same per-character check as filterPassword.
        passwordInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20), this});
    }

    private void checkNicknameBlank() {
        if (usernameInput.getText().toString().trim().isEmpty()) {
            nicknameErrorView.setError(getString(R.string.sign_up_error_nickname_blank));
        } else {
            nicknameErrorView.clearError();
        }
    }

    private void registerIfValid() {
        // When the trimmed text yields a username, the password is validated and registration may
        // start; otherwise the blank-nickname error is shown.
        InputValidator.toOptionalUsername(usernameInput.getText().toString().trim())
            .transform(new Function<String, String>() {
                @Override
                public String apply(String input) {
                    return validateAndRegister(input);
                }
            })
            .or(new Supplier<String>() {
                @Override
                public String get() {
                    return blankNicknameError();
                }
            });
    }

    private String validateAndRegister(String input) {
        nicknameErrorView.clearError();
        // The username is registered only if the password also passes; otherwise validatePassword
        // has already shown its error.
        if (validatePassword()) {
            registerAccount(input, passwordInput.getText().toString().trim());
        }
        return input;
    }

    final String blankNicknameError() {
        String nicknameRequired = getString(R.string.sign_up_error_nickname_blank);
        nicknameErrorView.setError(nicknameRequired);
        return nicknameRequired;
    }

    private boolean validatePassword() {
        // The password is trimmed before checking, and that trimmed value is what registerAccount
        // sends.
        String passwordEntered = passwordInput.getText().toString().trim();

        if (Strings.isNullOrEmpty(passwordEntered)) {
            passwordErrorView.setError(getString(R.string.enter_valid_password));
            return false;
        }

        // Empty input and out-of-range length get different messages.
        if (InputValidator.isShortInput(passwordEntered) || InputValidator.isTooLong(passwordEntered)) {
            passwordErrorView.setError(getString(R.string.sign_up_error_password_required));
            return false;
        }
        return true;
    }

    private void registerAccount(final String username, final String password) {
        // A positive feature limit caps accounts made on this device: with a limit of 3 and a
        // stored count of 3, the alert shows and no request is sent. A limit of zero or less means
        // no cap.
        int maxAccounts = JCApp.getGeoConfigManager(this).getFeatureLimit();
        if (maxAccounts > 0) {
            int myAccounts = AppPreferences.getRegisterCount(this);
            if (myAccounts >= maxAccounts) {
                GenericDialogs.showAlertDialog(this,
                        getString(R.string.add_email_bad_title),
                        getString(R.string.alert_restrict_user_register_multi_account));
                return;
            }
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = LoadingDialogs.createLoadingDialog(this);
        // The dialog cannot be dismissed by the user; only the callbacks below or onPause dismiss
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Every callback runs on the UI executor, so views and the dialog can be changed directly.
        Futures.addCallback(getRequestService().createNewIdentityUser(username, password, this), new RequestCallback<CreateNewIdentityUserResponse>() {
            private void finishRegistration(boolean isOpen) {
                // request succeed
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                hideKeyboard();

                navigateAfterSignUp(isOpen);
            }

            /**
             * The new account is read as the current user first, as after a log in: the avatar
             * screen and the main tab need it.
             */
            private void loadUserThenNavigate(boolean isOpen) {
                Futures.addCallback(CurrentUser.updateCurrentUserFromToken(), new RequestCallback<JCUser>() {
                    @Override
                    public void onSuccess(JCUser user) {
                        finishRegistration(isOpen);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        progressDialog.dismiss();
                        // The dialog is given the code 19 as an argument.
                        GenericDialogs.showDefaultDialog(PJSignUpAccountActivity.this, 19);
                    }
                }, MCExecutors.UI());
            }

            @Override
            public void onSuccess(CreateNewIdentityUserResponse response) {
                // Returns early when there is no response or the activity is closing, before any
                // view is changed.
                if (response == null || isFinishing()) return;
                if(response.isSuccess()) {
                    // Navigation waits for the open-status check, then for the current-user load,
                    // and the result decides between the avatar screen and the main tab.
                    OpeningHoursClickListener.checkOpenStatus(new BooleanListener() {
                        @Override
                        public void onBoolean(boolean isOpen) {
                            loadUserThenNavigate(isOpen);
                        }
                    });

                    int selectedCount = JCApp.getKwsSessionManager(PJSignUpAccountActivity.this).getGeneratedNameCount();
                    boolean isSelectedFromSuggested = JCApp.getKwsSessionManager(PJSignUpAccountActivity.this).isNameFromGenerator();
                    // The event count adds generated names to suggestion rounds; for example, two
                    // generated names and one suggestion round give 3.
                    eventing.userSuccessfulRegistration(selectedCount + suggestionCount, isSelectedFromSuggested);
                    // The count is raised as soon as the server reports success, before the user
                    // load finishes, so the device limit in registerAccount counts this account.
                    AppPreferences.incrementRegisterCount(PJSignUpAccountActivity.this);
                } else {
                    if(response.isSetNameRelatedErrors()) {
                        NameRelatedErrors nameRelatedErrors = response.getNameRelatedErrors();
                        String errorMessage = "";
                        // A disallowed name takes priority over a non-unique one; if neither flag
                        // is set, the message stays empty.
                        if(nameRelatedErrors.isNameDisallowed()) {
                            errorMessage = getString(R.string.sign_up_error_not_real_name);
                        } else if(nameRelatedErrors.isNameNotUnique()) {
                            errorMessage = getString(R.string.sign_up_error_exist_nickname);
                        }
                        if(response.getSuggest() != null && !response.getSuggest().isEmpty()) {
                            nicknameErrorView.setErrorWithSuggestions(errorMessage, response.getSuggest());
                            suggestionCount++;
                        } else {
                            nicknameErrorView.setError(errorMessage);
                        }

                    } else {
                        Toast.makeText(PJSignUpAccountActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                    if(progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                // Only the exact JCNoInternetException class gets the connection dialog; any other
                // throwable, subclasses included, shows its localized message in a toast.
                if(t.getClass().equals(JCNoInternetException.class)) {
                    InternetUtils.showDialog(PJSignUpAccountActivity.this, R.string.error, R.string.noConnectionCreationPage, R.string.yes, R.string.no);
                } else {
                    Toast.makeText(PJSignUpAccountActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }, MCExecutors.UI());
    }

    // Pressing back returns to the Log in/ Create page
    @Override
    public final void onBackPressed() {
        // The register-or-restore screen is started on purpose, then super.onBackPressed closes
        // this one with the back animation.
        startActivity(new Intent(PJSignUpAccountActivity.this, JCRegisterOrRestoreActivity.class));
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }

    private void navigateAfterSignUp(boolean showAvatar) {
        // true sends the default feed background and opens avatar selection; false passes
        // SKIP_TUTORIAL, which JCLoginState opens as the main tab and stores as LOGGED_IN.
        if (showAvatar) {
            sendDefaultSticker();
            JCApp.getLoginState(this).handleLoginState(JCLoginState.LoginState.SHOW_AVATAR, this);
        } else {
            JCApp.getLoginState(this).handleLoginState(JCLoginState.LoginState.SKIP_TUTORIAL, this);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The activity's own input filter, set on the password field by each visibility toggle; it
        // makes the same checks as filterPassword.
        if (source.length() == 0) { // for backspace
            return null;
        }

        for (int i = start; i < end; i++) {
            if (InputValidator.isInvalidCharacter(this, source.charAt(i))) {
                return "";
            }
        }

        return null;
    }

    private void sendDefaultSticker() {
        SelectedSticker defaultSticker = new SelectedSticker();
        defaultSticker.setStickerPackName("default");
        defaultSticker.setStickerId("pattern_circles");
        // The request is started without waiting for its result.
        getRequestService().updateFeedBackground(defaultSticker);
    }

    @Override
    public void a(String name) {
        // The pending flag is cleared even when no name arrives, so the user can ask again.
        nameCheckPending = false;
        // A null or empty name leaves the field and the counts unchanged.
        if (name != null && !name.equals("")) {
            usernameInput.setText(name);
            JCApp.getKwsSessionManager(this).incrementGeneratedNameCount();
            // setText above has already run the username watcher, which marked the name as typed;
            // this resets it, so a generated name counts as not typed.
            JCApp.getKwsSessionManager(this).setNameTyped(false);
        }
    }

    private void animateArrow() {
        // The same animation instance is restarted on each call.
        createArrow.startAnimation(arrowAnimation);
    }
}
