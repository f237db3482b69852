/*
 * Opens the screen that fits a login stage and keeps that stage both in memory and in
 * AppPreferences. checkLoginState reads the stored stage and passes it to handleLoginState, which
 * opens the matching activity and only then stores the new stage, so the previous stage can decide
 * how LOGGED_IN is entered. The registering and tutorialShown flags live only in this object and
 * are cleared by reset.
 */
package com.jalromex.popjam.ui.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.SelectAvatarActivity;
import com.jalromex.popjam.utils.AppPreferences;

public final class JCLoginState {
    public enum LoginState {
        LOGGED_OUT,
        VALID_SESSION_NO_PASSWORD,
        NO_PASSWORD,
        SHOW_AVATAR,
        SHOW_TUTORIAL,
        LOGGED_IN,
        SKIP_TUTORIAL
    }

    /**
     * Used to build every intent and for every AppPreferences read and write.
     */
    private final Context context;

    private boolean registering = false;
    private boolean tutorialShown = false;
    /**
     * The in-memory copy of the stored stage; it stays null until getLoginState or checkLoginState
     * first reads it.
     */
    private LoginState currentState;

    public JCLoginState(Context context) {
        this.context = context;
    }

    public void checkLoginState(Activity activity) {
        currentState = AppPreferences.getLoginState(context);
        // handleLoginState's LOGGED_IN branch compares against the value just read here, not
        // against an older in-memory one.
        handleLoginState(currentState, activity);
    }

    /**
     * VALID_SESSION_NO_PASSWORD and NO_PASSWORD open no screen and are only stored.
     */
    public void handleLoginState(LoginState loginState, Activity activity) {
        if (loginState == LoginState.LOGGED_OUT) {
            openRegisterOrRestore(activity);
        } else if (loginState == LoginState.SHOW_AVATAR) {
            openSelectAvatar(activity);
        } else if (loginState == LoginState.SHOW_TUTORIAL) {
            tutorialShown = true;
            openMainTabFromSignUp(activity);
        } else if (loginState == LoginState.LOGGED_IN) {
            // currentState still holds the previous stage, because setLoginState runs only at the
            // end. For example, LOGGED_OUT then LOGGED_IN opens the restore main tab,
            // SHOW_TUTORIAL then LOGGED_IN opens nothing, and any other previous stage marks
            // onboarding done and opens the plain main tab.
            if (currentState == LoginState.LOGGED_OUT) {
                openMainTabRestore(activity);
            } else if (currentState != LoginState.SHOW_TUTORIAL) {
                markOnboardingDone();
                openMainTab(activity);
            }
            // Runs in all three LOGGED_IN cases, including the one that opens no screen.
            JCApp.getFilterPackManager(context).onUserLoggedIn(context);
        } else if (loginState == LoginState.SKIP_TUTORIAL) {
            markOnboardingDone();
            openMainTab(activity);
        }
        // SKIP_TUTORIAL is never stored; it is saved as LOGGED_IN, so the next checkLoginState
        // takes the LOGGED_IN branch.
        if (loginState == LoginState.SKIP_TUTORIAL) {
            setLoginState(LoginState.LOGGED_IN);
        } else {
            setLoginState(loginState);
        }
    }

    private void openRegisterOrRestore(Activity activity) {
        // Once markRegistrationStarted has run, LOGGED_OUT no longer opens this screen, until
        // reset() clears the flag.
        if (!registering) {
            Intent registerOrRestore = new Intent(context, JCRegisterOrRestoreActivity.class);
            registerOrRestore.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(registerOrRestore);
            // The register screen replaces the current one with no transition animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    public boolean isLoggedIn() {
        return getLoginState() == LoginState.LOGGED_IN;
    }

    /**
     * Memory and preferences are updated together, so getLoginState and the next checkLoginState
     * agree.
     */
    public void setLoginState(LoginState loginState) {
        currentState = loginState;
        AppPreferences.setLoginState(context, loginState);
    }

    private void openMainTabFromSignUp(Activity activity) {
        Intent main = new Intent(context, MainTabActivity.class);
        // Unlike the other main-tab intents, this one has no FLAG_ACTIVITY_SINGLE_TOP.
        main.putExtra("FromSignUp", true);
        main.putExtra("PREVIOUS_ACTIVITY", activity.getClass().getSimpleName());
        activity.startActivity(main);
    }

    private void openSelectAvatar(Activity activity) {
        Intent selectAvatar = new Intent(context, SelectAvatarActivity.class);
        selectAvatar.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        selectAvatar.putExtra("OPEN_MODE", SelectAvatarActivity.Mode.SIGNUP);
        selectAvatar.putExtra("PREVIOUS_ACTIVITY", activity.getClass().getSimpleName());
        activity.startActivity(selectAvatar);
    }

    private void openMainTab(Activity activity) {
        // Only this main-tab path sets the geo config manager's logged-in flag.
        JCApp.getGeoConfigManager(activity).setLoggedIn(true);
        Intent main = new Intent(context, MainTabActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(main);
    }

    private void openMainTabRestore(Activity activity) {
        Intent main = new Intent(context, MainTabActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        main.putExtra("FromSignUp", true);
        main.putExtra("RestoreAccount", true);
        main.putExtra("PREVIOUS_ACTIVITY", activity.getClass().getSimpleName());
        activity.startActivity(main);
    }

    private void markOnboardingDone() {
        AppPreferences.setShowDcOnFeed(context, true);
    }

    public LoginState getLoginState() {
        // The first call loads the stage lazily; after that, setLoginState keeps the cached value
        // current.
        if (currentState == null) {
            currentState = AppPreferences.getLoginState(context);
        }
        return currentState;
    }

    /**
     * Back to the state of a fresh install: logged out, with no sign-up or tutorial under way.
     */
    public void reset() {
        registering = false;
        tutorialShown = false;
        setLoginState(LoginState.LOGGED_OUT);
    }

    public void markRegistrationStarted() {
        registering = true;
    }

    /**
     * Becomes true only when a SHOW_TUTORIAL stage is handled, and false again after reset.
     */
    public boolean isTutorialShown() {
        return tutorialShown;
    }
}
