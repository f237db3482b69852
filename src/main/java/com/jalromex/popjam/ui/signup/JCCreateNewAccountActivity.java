/*
 * Runs the sign-up screen: a username field with a suggestion arrow, a password field with a
 * show/hide toggle, terms and privacy links, and a create button. onCreate wires the views to
 * small listener classes of this package and sets the input filters on both fields. Static call*
 * accessors let those classes reach private handlers. Submitting checks the trimmed username and
 * password and enforces a registration cap from the geo config. It then shows a loading dialog and
 * sends the create request, whose answer CreateAccountResponseCallback handles on the UI executor.
 * navigateAfterSignUp either sets a default feed background and moves to the avatar step, or skips
 * the tutorial.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.InputValidator;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public class JCCreateNewAccountActivity extends JCActivity implements InputFilter, View.OnFocusChangeListener,
        kws.superawesome.tv.kwssdk.kws.j {

    private JCEditText usernameInput;
    private JCEditText passwordInput;
    private TextView showPasswordTextView;
    private JCTextView newUsernameText;
    private LinearLayout createUsernameGroup;
    private ImageView createArrow;
    /**
     * Package-visible so CreateAccountResponseCallback can dismiss it. It is null until the first
     * createAccount call and is replaced on each later one.
     */
    Dialog loadingDialog;
    /**
     * One full turn about the arrow's center over 1000 ms, replayed on each click of the next
     * arrow.
     */
    private Animation arrowAnimation;
    private Eventing eventing;
    /**
     * Starts true because onCreate toggles it once, so the password field opens masked with the
     * show label.
     */
    private Boolean passwordVisible = true;
    /**
     * Stops overlapping username-suggestion requests. It is set when a request is sent and cleared
     * when a suggestion arrives or connectivity changes.
     */
    private boolean requestInFlight = false;

    /**
     * Receives the opening-hours answer after an account is created and goes on from there.
     */
    interface NavigateNextInterface {
        void loadUserThenNavigate(boolean showAvatar);
    }

    // Accessors for the callback and listener classes of this package
    static void callNavigateAfterSignUp(final JCCreateNewAccountActivity activity, final boolean showAvatar) {
        activity.navigateAfterSignUp(showAvatar);
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user_account);

        setTitleText(getString(R.string.sign_up));

        usernameInput = (JCEditText) findViewById(R.id.mUsernameInput);
        passwordInput = (JCEditText) findViewById(R.id.mPasswordInput);
        showPasswordTextView = (TextView) findViewById(R.id.mShowPasswordTextView);
        newUsernameText = (JCTextView) findViewById(R.id.mCreateNewUsername);
        createUsernameGroup = (LinearLayout) findViewById(R.id.mCreateUsernameGroup);
        createArrow = (ImageView) findViewById(R.id.mCreateArrow);

        final MCButton createButton = (MCButton) findViewById(R.id.createUserButton);

        arrowAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        arrowAnimation.setDuration(1000);

        // The session manager is initialised before the listeners that report username changes or
        // request suggestions are attached.
        JCApp.getKwsSessionManager(this).init();

        usernameInput.setOnFocusChangeListener(this);
        usernameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateUsernameError();
                // Every edit marks the username as changed, including one made by setText; a()
                // clears the flag after putting in a suggestion.
                JCApp.getKwsSessionManager(JCCreateNewAccountActivity.this).setUsernameChanged(true);
                // Create is enabled only while both trimmed fields are non-empty; for example, a
                // username of three spaces keeps it disabled. The password watcher repeats this
                // check, so an edit in either field updates the button.
                createButton.setEnabled(!usernameInput.getText().toString().trim().isEmpty() && !passwordInput.getText().toString().trim().isEmpty());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showPasswordTextView.setOnClickListener(CreateAccountShowPasswordClickListener.create(this));
        // Must run before the password filters are set below. The toggle replaces the field's
        // filters with the length limit and this activity, and the later setFilters call sets the
        // final pair.
        togglePasswordVisibility(showPasswordTextView);

        createUsernameGroup.setOnClickListener(CreateAccountNextClickListener.create(this));

        // Set length and character filters
        final InputFilter lengthFilter = new InputFilter.LengthFilter(20);
        final InputFilter nameFilter = NameCharacterFilter.getInstance();
        final InputFilter[] combinedNameFilter = {lengthFilter, nameFilter};
        // Filters run in array order: the shared 20-character LengthFilter first truncates an
        // insert that would overflow, then the name filter checks the characters.
        usernameInput.setFilters(combinedNameFilter);

        passwordInput.setOnFocusChangeListener(this);
        final InputFilter pwFilter = CreateAccountInputFilter.create(this);
        final InputFilter[] combinedFilter = {lengthFilter, pwFilter};
        passwordInput.setFilters(combinedFilter);

        passwordInput.setOnEditorActionListener(CreateAccountEditorActionListener.create(this));

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                createButton.setEnabled(!usernameInput.getText().toString().trim().isEmpty() && !passwordInput.getText().toString().trim().isEmpty());
                // The show/hide label is visible only while the password has at least one
                // character.
                updateShowPasswordVisibility();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final JCTextView tosView;
        tosView = (JCTextView) findViewById(R.id.termsOfServiceTextLeft);
        tosView.setOnClickListener(CreateAccountTosClickListener.create(this));

        final JCTextView privacyView;
        privacyView = (JCTextView) findViewById(R.id.termsOfServiceTextRight);
        privacyView.setOnClickListener(CreateAccountPrivacyClickListener.create(this));

        createButton.setOnClickListener(CreateAccountSubmitClickListener.create(this));

        eventing = Eventing.INSTANCE;
    }

    final void onShowPasswordClick(final View view) {

        togglePasswordVisibility((TextView) view);
    }

    final void onNextClick(final View view) {

        requestUsernameSuggestion();
        startArrowAnimation();
    }


    static CharSequence filterAlphanumeric(final CharSequence source, final int start, final int end,
            final Spanned dest, final int dstart, final int dend) {

        // An empty source, as in a deletion, is returned at once.
        if (source.equals("")) {
            return source;
        }

        // An insert is kept only if every character is an ASCII letter, digit or underscore;
        // otherwise all of it is dropped. For example, "ab_1" is kept and "ab-1" adds nothing.
        if (source.toString().matches("[A-Za-z0-9_]*")) {
            return source;
        }

        return "";
    }

    final CharSequence filterPasswordChars(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {

        if (source.length() == 0) {
            return null; // deleting, keep original editing
        }

        // Returning null keeps the insert as typed. Returning an empty string drops the whole
        // insert, so one flagged character in a five-character paste adds none of the five.
        for (int i = start; i < end; i++) {
            if (InputValidator.isInvalidCharacter(this, source.charAt(i))) {
                return ""; // reject edit, don't accept any change
            }
        }

        return null; // keep original
    }

    final boolean onPasswordEditorAction(final TextView v, final int actionId, final KeyEvent event) {

        // Done only runs password validation and may show its message; it does not submit.
        // Returning false leaves the default editor-action handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePassword();
        }

        return false;
    }

    private void onTosClick(final View view) {

        RichContentActivity.startWithFeedPost(JCCreateNewAccountActivity.this, "http://www.appsite.example/tosfull", null, true);
    }

    private void onPrivacyClick(final View view) {

        RichContentActivity.startWithFeedPost(JCCreateNewAccountActivity.this, "http://www.appsite.example/privacyfull", null, true);
    }

    private void onSubmitClick(final View view) {

        this.createAccountIfValid();
    }

    @Override
    protected final void onPause() {

        super.onPause();

        // Dismissed on pause so no loading dialog stays on screen. The field keeps the object, and
        // the next createAccount dismisses and replaces it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onConnectionChanged(final boolean isConnected) {

        super.onConnectionChanged(isConnected);
        // Clears the suggestion guard so a new request can be sent after connectivity changes,
        // even if the earlier one never answered.
        requestInFlight = false;
    }

    @Override
    public final void onBackPressed() {

        // Back explicitly opens the register-or-restore screen with the back transition, then runs
        // the base back handling.
        final Intent loginRegisterIntent = new Intent(this, JCRegisterOrRestoreActivity.class);
        startActivity(loginRegisterIntent);
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);

        super.onBackPressed();
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {

        if (view instanceof JCEditText) {
            // The hint takes the tab text color while a field has focus and is white otherwise;
            // views that are not JCEditText are ignored.
            int hexColor = getResources().getColor(R.color.white);
            if (hasFocus) {
                hexColor = getResources().getColor(R.color.pop_tab_text_color);
            }
            ((JCEditText) view).setHintTextColor(hexColor);
        }
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart,
            final int dend) {
        if (source.length() == 0) {
            return null; // deleting, keep original editing
        }

        // Same rule as filterPasswordChars; togglePasswordVisibility installs this filter on the
        // password field.
        for (int i = start; i < end; i++) {
            if (InputValidator.isInvalidCharacter(this, source.charAt(i))) {
                return ""; // reject edit, don't accept any change
            }
        }
        return null; // keep original
    }

    // Receives a suggested username
    @Override
    public void a(final String newUsername) {

        requestInFlight = false;
        // A null or empty suggestion is ignored and leaves the field as typed.
        if (newUsername != null && !newUsername.equals("")) {
            usernameInput.setText(newUsername);
            JCApp.getKwsSessionManager(this).markSuggestionUsed();
            // setText runs the username watcher, which sets the changed flag to true, so the flag
            // must be reset after setText and not before.
            JCApp.getKwsSessionManager(this).setUsernameChanged(false);
        }
    }

    private void togglePasswordVisibility(final TextView showPasswordTextView) {
        // The flag is flipped first and then applied: true gives the visible-password input type
        // with the hide label, and false gives the masked type with the show label.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPasswordTextView.setText(R.string.hide_password);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPasswordTextView.setText(R.string.show_password);
        }
        // The font is reapplied and the cursor moved to the end after every input-type change.
        passwordInput.loadFont(this, getString(R.string.oswald_font));
        passwordInput.setSelection(passwordInput.length());
        // Leaves the 20-character length limit and this activity's filter() on the password field.
        passwordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20), this });
    }

    private void updateUsernameError() {
        if (usernameInput.getText().toString().trim().isEmpty()) {
            usernameInput.setError(getString(R.string.pleaseEnterAUsername));
        } else {
            usernameInput.setError(null);
        }
    }

    private void updateShowPasswordVisibility() {
        if (passwordInput.length() > 0) {
            showPasswordTextView.setVisibility(View.VISIBLE);
        } else {
            showPasswordTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void requestUsernameSuggestion() {
        if (!requestInFlight) {
            requestInFlight = true;
            JCApp.getKwsSessionManager(this).requestUsernameSuggestion(this);
        }
    }

    private void createAccountIfValid() {
        // The trimmed username is wrapped by toOptionalUsername. If a value is present, transform
        // runs the function built from this activity at once; otherwise or calls the supplier
        // built from this activity. The returned string is discarded, because both paths work
        // through side effects.
        InputValidator.toOptionalUsername(usernameInput.getText().toString().trim())
                .transform(CreateAccountStringFunction.create(this)).or(ErrorMessageSupplier.create(this));
    }

    private String onUsernameSelected(final String username) {
        usernameInput.setError(null);
        // The username length is checked first; if it fails, the password is not checked and only
        // the username dialog shows. Nothing is sent unless both checks pass.
        if (validateUsernameFormat() && validatePassword()) {
            createAccount(username, passwordInput.getText().toString().trim());
        }
        // Returned unchanged so this can serve as the optional's transform result.
        return username;
    }

    /**
     * Used when the username is absent: it sets the field error and returns the same message.
     */
    final String setUsernameRequiredError() {
        final String message = getString(R.string.pleaseEnterAUsername);
        usernameInput.setError(message);
        return message;
    }

    private boolean validateUsernameFormat() {
        final boolean isVeryShort = InputValidator.isVeryShortInput(usernameInput.getText().toString().trim());
        if (isVeryShort) {
            GenericDialogs.showDefaultDialog(this, 28);
            return false;
        }
        return true;
    }

    private boolean validatePassword() {
        // The password is trimmed, so one made only of spaces counts as empty and gets the toast
        // rather than the length dialog.
        String password = passwordInput.getText().toString().trim();
        if (com.google.common.base.Strings.isNullOrEmpty(password)) {
            Toast.makeText(this, getString(R.string.enter_valid_password), Toast.LENGTH_LONG).show();
            return false;
        } else if (InputValidator.isShortInput(password) || InputValidator.isTooLong(password)) {
            GenericDialogs.showDefaultDialog(this, 17);
            return false;
        }
        return true;
    }

    private void createAccount(final String username, final String password) {
        // A limit of zero or less means no cap. With a limit of 2 and a stored count of 2, the
        // alert shows and no request is sent. The count rises only after a successful creation in
        // CreateAccountResponseCallback.
        final int allowed = JCApp.getGeoConfigManager(this).getFeatureLimit();
        int count = 0;
        // Stop once the allowed number of registrations has been reached
        if (allowed > 0) {
            count = AppPreferences.getRegisterCount(this);
            if (count >= allowed) {
                GenericDialogs.showAlertDialog(this, getString(R.string.add_email_bad_title), getString(R.string.alert_restrict_user_register_multi_account));
                return;
            }
        }
        // Any earlier dialog is dismissed before the field is replaced, so only one loading dialog
        // is left showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialogs.createLoadingDialog(this);
        // Neither back nor an outside touch closes it; only the response callback, onPause or the
        // next createAccount call does.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // The answer is handled on the UI executor so the callback can show toasts and dialogs.
        Futures.addCallback(getRequestService().createNewIdentityUser(username, password, this),
                new CreateAccountResponseCallback(this), MCExecutors.UI());
    }

    private void navigateAfterSignUp(final boolean showAvatar) {
        if (showAvatar) {
            // With the avatar step, the feed background is set to a default sticker first, then
            // the login state moves to SHOW_AVATAR; otherwise it goes straight to SKIP_TUTORIAL.
            selectDefaultSticker();
            JCApp.getLoginState(this).handleLoginState(JCLoginState.LoginState.SHOW_AVATAR, JCCreateNewAccountActivity.this);
        } else {
            JCApp.getLoginState(this).handleLoginState(JCLoginState.LoginState.SKIP_TUTORIAL, JCCreateNewAccountActivity.this);
        }
    }

    private void selectDefaultSticker() {
        SelectedSticker selectedSticker = new SelectedSticker();
        selectedSticker.setStickerPackName("default");
        selectedSticker.setStickerId("pattern_circles");
        // Its result is not awaited; navigation carries on at once.
        getRequestService().updateFeedBackground(selectedSticker);
    }

    private void startArrowAnimation() {
        createArrow.startAnimation(arrowAnimation);
    }

    static String callOnUsernameSelected(final JCCreateNewAccountActivity activity, final String username) {
        return activity.onUsernameSelected(username);
    }

    static void callOnTosClick(final JCCreateNewAccountActivity activity, final View view) {
        activity.onTosClick(view);
    }

    static void callOnPrivacyClick(final JCCreateNewAccountActivity activity, final View view) {
        activity.onPrivacyClick(view);
    }

    static void callOnSubmitClick(final JCCreateNewAccountActivity activity, final View view) {
        activity.onSubmitClick(view);
    }

}
