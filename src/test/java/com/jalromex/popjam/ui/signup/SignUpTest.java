/*
 * Drives the sign-up screens under Robolectric against a backend obtained once for the class, and
 * checks both the screens reached and what the backend then holds. Each test opens an activity
 * with AppFlow.launch and taps views by id. It follows the started activities with AppFlow.next or
 * AppFlow.nextStarted, and polls with AppFlow.waitUntil for results that arrive asynchronously.
 * Backend state is read by a separate client through AppFlow.peer, as peerUser does. The
 * closed-hours test changes a backend setting shared by the whole class and restores it in a
 * finally block.
 */
package com.jalromex.popjam.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.new_structure.activity.LauncherActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.SelectAvatarActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.StandInBackend;

/**
 * The register-or-restore screen and sign-up from the start, on the stand-in backend: a generated nickname, the
 * backend's answers to taken and refused names, the per-device sign-up limit and the opening-hours check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {
    /**
     * Shared by every test in the class: the device-limit test reads its sign-up limit and the
     * closed-hours test changes its opening hours.
     */
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test, so every test below uses this same backend instance.
        backend = AppFlow.backend();
    }

    @Test
    public void freshInstallCreatesAccountPicksAvatarReachesMainTabAndLogsInAgain() throws Exception {
        // Starting from the launcher rather than the sign-up screen checks that a fresh install is
        // routed to the register-or-restore choice.
        AppFlow.launch(LauncherActivity.class);
        Activity start = AppFlow.next();
        assertTrue(start instanceof JCRegisterOrRestoreActivity);
        start.findViewById(R.id.createAccountButton).performClick();
        // The cast fails the test if tapping create account starts any screen other than sign-up.
        PJSignUpAccountActivity signUp = (PJSignUpAccountActivity) AppFlow.next();

        // "Make me a nickname" fills the field with a generated name.
        EditText username = signUp.findViewById(R.id.mUsernameInput);
        // The name is filled in asynchronously, so the field is polled until it is non-empty;
        // reading it at once could capture an empty name.
        signUp.findViewById(R.id.mCreateUsernameGroup).performClick();
        AppFlow.waitUntil("a generated name", () -> username.length() > 0);
        String name = username.getText().toString();
        ((EditText) signUp.findViewById(R.id.mPasswordInput)).setText("secret1");
        AppFlow.shot(signUp, "signup-filled");
        // The generated name and this password are reused below, both to query the backend and to
        // log in again.
        signUp.findViewById(R.id.createUserButton).performClick();

        SelectAvatarActivity avatar = (SelectAvatarActivity) AppFlow.next();
        GridView grid = avatar.findViewById(R.id.mAvatarGrid);
        // More than two avatars must be loaded because position 2 is clicked next.
        AppFlow.waitUntil("the avatars", () -> grid.getCount() > 2);
        AppFlow.shot(avatar, "signup-avatar");
        // Selects position 2, the third avatar, with id 2 and no child view passed.
        grid.performItemClick(null, 2, 2);
        avatar.findViewById(R.id.mGo).performClick();
        // Open hours: on to the main tab with its tutorial.
        Activity main = AppFlow.next();
        assertTrue(main instanceof MainTabActivity);
        // The FromSignUp extra marks this arrival as coming from sign-up; the default false means
        // a missing extra fails the check.
        assertTrue(main.getIntent().getBooleanExtra("FromSignUp", false));
        // One completed sign-up leaves the stored register count at 1; the device-limit test sets
        // this same counter to block sign-up.
        assertEquals(1, AppPreferences.getRegisterCount(avatar));

        // The backend holds the account with the avatar picked.
        User user = peerUser(name, "secret1");
        assertEquals(name, user.getName());
        String picked = AppPreferences.getAvatar(avatar);
        // The avatar stored locally must equal the sticker id of the profile image the backend
        // holds, tying the picked grid item to the server record.
        assertEquals(picked, user.getProfileDetails().getProfileImage().getSticker().getStickerId());

        // Logged out as the settings screen does it, the same name and password log in again from the start.
        JCApp.resetApp(avatar);
        JCApp.getLoginState(avatar).setLoginState(JCLoginState.LoginState.LOGGED_OUT);
        // Drains activity starts still queued, such as the permission request, so the next
        // AppFlow.next returns the launcher's screen rather than a leftover.
        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
        AppFlow.launch(LauncherActivity.class);
        // The launcher again leads to the register-or-restore screen, whose login button opens the
        // login form.
        AppFlow.next().findViewById(R.id.loginButton).performClick();
        Activity login = AppFlow.next();
        ((EditText) login.findViewById(R.id.mUsernameInput)).setText(name);
        ((EditText) login.findViewById(R.id.mPasswordInput)).setText("secret1");
        login.findViewById(R.id.mSubmitBtn).performClick();
        assertTrue(AppFlow.next() instanceof MainTabActivity);
        // The stored login state, not only the screen reached, confirms the login.
        assertEquals(JCLoginState.LoginState.LOGGED_IN, AppPreferences.getLoginState(login));
    }

    @Test
    public void registerOrRestoreOpensLogInAndTheParentAndPrivacyPages() {
        // Opened directly, without the launcher, since only the intents its buttons start are
        // checked.
        JCRegisterOrRestoreActivity start = AppFlow.launch(JCRegisterOrRestoreActivity.class);
        start.findViewById(R.id.loginButton).performClick();
        // nextStarted hands back the started Intent, so its target class and extras can be
        // checked.
        Intent login = AppFlow.nextStarted(1000);
        assertEquals(JCLoginActivity.class.getName(), login.getComponent().getClassName());
        // The default false means the check fails if RestoreAccount is absent.
        assertTrue(login.getBooleanExtra("RestoreAccount", false));

        // Both consent texts open the same rich-content screen and differ only in the RICH_CONTENT
        // link: the parent link on the left, the privacy link on the right.
        start.findViewById(R.id.mAskConsentTextLeft).performClick();
        Intent parents = AppFlow.nextStarted(1000);
        assertEquals(RichContentActivity.class.getName(), parents.getComponent().getClassName());
        assertEquals(start.getString(R.string.parent_link), parents.getStringExtra("RICH_CONTENT"));

        start.findViewById(R.id.mAskConsentTextRight).performClick();
        assertEquals(start.getString(R.string.pp_link), AppFlow.nextStarted(1000).getStringExtra("RICH_CONTENT"));
    }

    @Test
    public void refusedAndTakenNamesShowTheirMessageAndSuggestionsThatFillTheField() throws Exception {
        // Launched directly, so no generated name is involved and the field is typed by hand.
        PJSignUpAccountActivity signUp = AppFlow.launch(PJSignUpAccountActivity.class);
        EditText username = signUp.findViewById(R.id.mUsernameInput);
        ((EditText) signUp.findViewById(R.id.mPasswordInput)).setText("secret1");
        // The message and the suggestions sit inside the nickname error view, so hiding that
        // container hides both.
        View errorView = signUp.findViewById(R.id.mNicknameErrorView);
        TextView message = errorView.findViewById(R.id.mErrorText);
        ViewGroup suggestions = errorView.findViewById(R.id.mSuggestionsLayout);

        // A real-looking name is refused.
        username.setText("Emma_Jones");
        signUp.findViewById(R.id.createUserButton).performClick();
        // The refusal arrives asynchronously, so any text is awaited first and the exact message
        // is compared after.
        AppFlow.waitUntil("the refused name's message", () -> message.length() > 0);
        assertEquals(signUp.getString(R.string.sign_up_error_not_real_name), message.getText().toString());

        // A taken name gets names like it; tapping one puts it in the field and clears the message.
        username.setText("PixelPup");
        signUp.findViewById(R.id.createUserButton).performClick();
        // The exact message is awaited here because the refused-name message from the step above
        // is still shown, and a non-empty check would pass at once.
        AppFlow.waitUntil("the taken name's message",
                () -> signUp.getString(R.string.sign_up_error_exist_nickname).equals(message.getText().toString()));
        assertTrue(suggestions.getChildCount() > 0);
        String suggestion = ((TextView) suggestions.getChildAt(0)).getText().toString();
        // Suggestions are built on the taken name, so the first one begins with PixelPup.
        assertTrue(suggestion.startsWith("PixelPup"));
        AppFlow.shot(signUp, "signup-suggestions");
        suggestions.getChildAt(0).performClick();
        assertEquals(suggestion, username.getText().toString());
        assertEquals(View.GONE, errorView.getVisibility());
        // With a zero wait, nextStarted finds no activity started, so picking a suggestion only
        // fills the field and does not submit.
        assertNull(AppFlow.nextStarted(0));
    }

    @Test
    public void theDeviceLimitStopsSignUpBeforeTheBackend() {
        PJSignUpAccountActivity signUp = AppFlow.launch(PJSignUpAccountActivity.class);
        // The limit comes from the geo config the app fetched when it started.
        int limit = backend.settings().getLimitSignup();
        // Waits until the app's geo config holds the same limit as the backend, so the counter set
        // next is compared with that value.
        AppFlow.waitUntil("the geo config", () -> JCApp.getGeoConfigManager(signUp).getFeatureLimit() == limit);
        // A count equal to the limit already blocks: with a limit of 3, a device that has
        // registered 3 accounts gets the alert.
        AppPreferences.setRegisterCount(signUp, limit);

        // The nanoTime suffix, below 100000, keeps repeated runs from reusing a name, which
        // matters because the login below must find no such account.
        String name = "Limited" + System.nanoTime() % 100000;
        ((EditText) signUp.findViewById(R.id.mUsernameInput)).setText(name);
        ((EditText) signUp.findViewById(R.id.mPasswordInput)).setText("secret1");
        signUp.findViewById(R.id.createUserButton).performClick();

        assertEquals(signUp.getString(R.string.alert_restrict_user_register_multi_account),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No screen is started within the wait, so sign-up stops at the alert.
        assertNull(AppFlow.nextStarted(1000));
        // A peer login with the same name and password gets no session token, showing the account
        // never reached the backend.
        assertNull(AppFlow.peer(client -> client.usernamePasswordLogin(name, "secret1", new ClientDetails()))
                .getSessionToken());
    }

    @Test
    public void whenClosedSignUpSkipsTheAvatarForTheMainTab() {
        // This setting is shared by every test in the class, hence the try/finally that restores
        // it.
        backend.settings().setOpeningHours("00:00-00:00");
        try {
            PJSignUpAccountActivity signUp = AppFlow.launch(PJSignUpAccountActivity.class);
            ((EditText) signUp.findViewById(R.id.mUsernameInput)).setText("Night" + System.nanoTime() % 100000);
            ((EditText) signUp.findViewById(R.id.mPasswordInput)).setText("secret1");
            signUp.findViewById(R.id.createUserButton).performClick();
            // The avatar screen is skipped: the first activity started after sign-up is already
            // the main tab.
            assertTrue(AppFlow.next() instanceof MainTabActivity);
            assertEquals(JCLoginState.LoginState.LOGGED_IN, AppPreferences.getLoginState(signUp));
        } finally {
            // Restored in finally so a failed assertion still changes the opening hours back for
            // the other tests.
            backend.settings().setOpeningHours("");
        }
    }

    /** The user as the backend holds it, read by another client logged in with the name and password. */
    static User peerUser(String name, String password) {
        // assertNotNull fails the calling test if the login is refused; the token is passed both
        // as an argument and inside the ClientDetails for getCurrentUser.
        return AppFlow.peer(client -> {
            SessionToken token = client.usernamePasswordLogin(name, password, new ClientDetails()).getSessionToken();
            assertNotNull(token);
            return client.getCurrentUser(token, new ClientDetails().setSessionToken(token)).getUser();
        });
    }
}
