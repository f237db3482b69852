/*
 * Drives the log-in and password recovery screens against the backend. Outcomes are checked
 * through the dialog shown, the activity started and the stored login state. submit fills both
 * fields, presses the submit button and waits until a titled dialog shows. dialogTitle reads the
 * title of the latest dialog still showing, and expected titles are the string resources in upper
 * case. The backend is kept in a static field so the recovery test can count the reset mails in
 * its outbox.
 */
package com.jalromex.popjam.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.ui.RecoverPasswordActivity;
import com.jalromex.popjam.ui.new_structure.activity.LauncherActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;
import standin.backend.StandInBackend;

/**
 * The log-in screen on the stand-in backend: a demo user logs in from the start with the keyboard's Done, wrong
 * credentials, an empty name and a suspended account get their dialogs, the password shows and hides, and a
 * forgotten password is mailed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogInTest {
    /**
     * Set once in startBackend; only the recovery test reads it, to look at the outbox.
     */
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    @Test
    public void aDemoUserLogsInFromTheStartWithTheKeyboardsDone() throws Exception {
        AppFlow.launch(LauncherActivity.class);
        // The launcher's log-in button opens JCLoginActivity, which AppFlow.next then returns.
        AppFlow.next().findViewById(R.id.loginButton).performClick();
        JCLoginActivity login = (JCLoginActivity) AppFlow.next();
        ((EditText) login.findViewById(R.id.mUsernameInput)).setText("PixelPup");
        EditText password = login.findViewById(R.id.mPasswordInput);
        password.setText("standin1");
        AppFlow.shot(login, "login-filled");
        // The keyboard's Done action on the password field, not the submit button, is what logs in
        // here.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);

        Activity main = AppFlow.next();
        assertTrue(main instanceof MainTabActivity);
        // The main screen must start with RestoreAccount true, and the stored login state must
        // become LOGGED_IN.
        assertTrue(main.getIntent().getBooleanExtra("RestoreAccount", false));
        assertEquals(JCLoginState.LoginState.LOGGED_IN, AppPreferences.getLoginState(login));
    }

    @Test
    public void aWrongPasswordShowsNoMatchWhoseOtherButtonOpensRecovery() throws Exception {
        JCLoginActivity login = submit("PixelPup", "wrong-password");
        assertEquals(login.getString(R.string.unable_to_find_user_password_title).toUpperCase(), dialogTitle());
        AppFlow.shot(login, "login-no-match");
        // In this dialog the no button is the one that leads to password recovery.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();
        assertEquals(RecoverPasswordActivity.class.getName(), AppFlow.nextStarted(1000).getComponent().getClassName());
        assertEquals(JCLoginState.LoginState.LOGGED_OUT, AppPreferences.getLoginState(login));
    }

    @Test
    public void anEmptyUsernameIsMarkedAndDoneShowsNoMatch() {
        JCLoginActivity login = AppFlow.launch(JCLoginActivity.class);
        EditText username = login.findViewById(R.id.mUsernameInput);
        // The name is typed and then cleared, so the field goes through a change to empty; that
        // change is what sets the error checked below.
        username.setText("x");
        username.setText("");
        EditText password = login.findViewById(R.id.mPasswordInput);
        password.setText("standin1");
        assertEquals(login.getString(R.string.pleaseEnterAUsername), username.getError().toString());
        // With the submit button disabled, Done is the only way to submit, and it still gives the
        // no-match dialog.
        assertFalse(login.findViewById(R.id.mSubmitBtn).isEnabled());

        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppFlow.waitUntil("a dialog", () -> dialogTitle() != null);
        assertEquals(login.getString(R.string.unable_to_find_user_password_title).toUpperCase(), dialogTitle());
    }

    @Test
    public void aTooShortPasswordIsRefusedBeforeTheBackend() {
        JCLoginActivity login = AppFlow.launch(JCLoginActivity.class);
        ((EditText) login.findViewById(R.id.mUsernameInput)).setText("PixelPup");
        ((EditText) login.findViewById(R.id.mPasswordInput)).setText("abc");
        // abc has three characters; the too-short dialog is checked right after the click, with no
        // wait.
        login.findViewById(R.id.mSubmitBtn).performClick();
        assertEquals(login.getString(R.string.enter_correct_size_password_title).toUpperCase(), dialogTitle());
    }

    @Test
    public void aSuspendedAccountShowsTheSuspendedDialog() {
        JCLoginActivity login = submit("SuspendedSam", "standin1");
        assertEquals(login.getString(R.string.user_suspended_title).toUpperCase(), dialogTitle());
        assertEquals(JCLoginState.LoginState.LOGGED_OUT, AppPreferences.getLoginState(login));
    }

    @Test
    public void showPasswordTogglesTheFieldBetweenMaskedAndVisible() {
        JCLoginActivity login = AppFlow.launch(JCLoginActivity.class);
        EditText password = login.findViewById(R.id.mPasswordInput);
        TextView toggle = login.findViewById(R.id.mShowPasswordTextView);
        password.setText("standin1");
        toggle.performClick();
        // The mask keeps only the variation bits of the input type, so the text class bits do not
        // affect the comparison.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.getInputType() & InputType.TYPE_MASK_VARIATION);
        // The toggle's label switches to hide while the password is visible and back to show once
        // it is masked.
        assertEquals(login.getString(R.string.hide_password), toggle.getText().toString());
        toggle.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        assertEquals(login.getString(R.string.show_password), toggle.getText().toString());
    }

    @Test
    public void forgotPasswordMailsAResetToTheAccountsAddress() throws Exception {
        JCLoginActivity login = AppFlow.launch(JCLoginActivity.class);
        login.findViewById(R.id.mForgotPasswordText).performClick();
        RecoverPasswordActivity recover = (RecoverPasswordActivity) AppFlow.next();
        EditText username = recover.findViewById(R.id.mUsernameInput);
        EditText email = recover.findViewById(R.id.mEmailInput);

        // Both fields are needed; an address no account has is refused by the backend.
        username.setText("DoodleFox");
        // With only the user name filled, the bad-request dialog appears at once.
        recover.findViewById(R.id.mSubmitBtn).performClick();
        assertEquals(recover.getString(R.string.recover_password_alert_bad_title).toUpperCase(), dialogTitle());
        email.setText("nobody@example.invalid");
        recover.findViewById(R.id.mSubmitBtn).performClick();
        // Both refusals have the same title, so counting shown dialogs is what tells the backend's
        // refusal apart from the first one.
        AppFlow.waitUntil("the refusal", () -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(recover.getString(R.string.recover_password_alert_bad_title).toUpperCase(), dialogTitle());

        // The outbox size before the valid request marks the index where the new mail will land.
        int sent = backend.store().outbox().size();
        email.setText("doodlefox@example.invalid");
        AppFlow.shot(recover, "recover-password");
        recover.findViewById(R.id.mSubmitBtn).performClick();
        AppFlow.waitUntil("the mail", () -> backend.store().outbox().size() > sent);
        Store.ResetMail mail = backend.store().outbox().get(sent);
        assertEquals("DoodleFox", mail.userName);
        // The third shown dialog is the confirmation; its yes button starts the log-in screen
        // again.
        AppFlow.waitUntil("the confirmation", () -> ShadowDialog.getShownDialogs().size() == 3);
        assertEquals(recover.getString(R.string.recover_password_alert_ok_title).toUpperCase(), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        Intent back = AppFlow.nextStarted(1000);
        assertEquals(JCLoginActivity.class.getName(), back.getComponent().getClassName());
    }

    /** Opens the log-in screen, submits the name and password, and waits for the answer's dialog. */
    static JCLoginActivity submit(String username, String password) {
        JCLoginActivity login = AppFlow.launch(JCLoginActivity.class);
        ((EditText) login.findViewById(R.id.mUsernameInput)).setText(username);
        ((EditText) login.findViewById(R.id.mPasswordInput)).setText(password);
        login.findViewById(R.id.mSubmitBtn).performClick();
        AppFlow.waitUntil("a dialog", () -> dialogTitle() != null);
        return login;
    }

    /** The title of the latest GenericDialogs dialog shown, or null (the loading dialog has none). */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none. A showing dialog with no title view, such as the
        // loading one, also gives null, so waits on dialogTitle() != null pass over it.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.text_view_title);
        return title == null ? null : title.getText().toString();
    }
}
