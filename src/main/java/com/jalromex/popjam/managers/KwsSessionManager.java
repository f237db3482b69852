/*
 * Holds session state around the a_2.a calls. It chooses a staging or production address and app
 * id, then starts a session once a non-empty user token is known. When no token is set, it fetches
 * one with renewSession. It answers two KWSErrorType values with dialogs, while a(), b() and the
 * cancel button toggle listenerPaused. The Context given to initSdk, startSession or
 * registerListeners is stored and reused by the dialogs and dispatchEvent, so the most recent one
 * is used. Separate counters track generated names and failures for callers.
 */
package com.jalromex.popjam.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.RenewSessionResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

import kws.superawesome.tv.kwssdk.KWSErrorType;
import kws.superawesome.tv.kwssdk.a_2;
import kws.superawesome.tv.kwssdk.c;
import kws.superawesome.tv.kwssdk.d;

public final class KwsSessionManager implements c, d {

    private boolean sdkInitialized = false;
    /**
     * Set once the token has been passed to a_2.a.a; clearState resets it, so a later startSession
     * starts again.
     */
    private boolean sessionStarted = false;
    /**
     * Empty means no token yet, and startSession then asks the server for one.
     */
    private String userToken = "";
    /**
     * Set by a() and cleared by b(), by the cancel button and by clearState.
     */
    private boolean listenerPaused = false;

    private String prodUrl = "https://kwsapi.app.example/";
    private String prodAppId = "YOUR_KWS_APP_ID";
    private String stagingUrl = "https://kwsapi.demo.superawesome.tv/";
    private String stagingAppId = "YOUR_KWS_STAGING_APP_ID";

    /**
     * Always stores the context, but chooses the address and app id and calls a_2.a.a only on the
     * first call. Every environment other than Production uses the staging values.
     */
    public void initSdk(Context context) {
        this.context = context;
        if (!sdkInitialized) {
            String URL;
            String AppId;
            if (ServerConfig.ENVIRONMENT != Environments.Production) {
                URL = stagingUrl;
                AppId = stagingAppId;
            } else {
                URL = prodUrl;
                AppId = prodAppId;
            }
            a_2.a.a(URL, AppId);
            sdkInitialized = true;
        }
    }

    /**
     * Starts at most one session per clearState cycle. With a token, it passes the token to
     * a_2.a.a and calls registerListeners. Without one, it requests a token, and the callback
     * comes back here on the UI thread.
     */
    public void startSession(Context context) {
        this.context = context;
        if (!sessionStarted) {
            String userToken = getUserToken();
            if (userToken != null && !userToken.equals("")) {
                a_2.a.a(this.context, userToken, false);
                sessionStarted = true;
                registerListeners(this.context);
            } else {
                renewSession();
            }
        }
    }

    /**
     * On success with a non-empty kwsUserToken, stores it and reruns startSession on the UI thread
     * with the context field as it is then. An empty token or a failure leaves sessionStarted
     * false, so the next startSession asks again.
     */
    private void renewSession() {
        final ListenableFuture<RenewSessionResponse> sessionFuture = JCApp.getThriftClient().renewSession();
        Futures.addCallback(sessionFuture, new RequestCallback<RenewSessionResponse>() {

            @Override
            public void onSuccess(RenewSessionResponse result) {
                onRenewed(result);
            }

            public void onRenewed(RenewSessionResponse result) {
                String kwsToken = result.getKwsUserToken();
                if (kwsToken != null && !kwsToken.equals("")) {
                    setUserToken(kwsToken);
                    UiUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startSession(context);
                        }
                    });
                }
            }
            @Override
            public void onFailure(Throwable cause) {
                super.onFailure(cause);
            }
        }, MoreExecutors.directExecutor());

    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    
    private String getUserToken() {
        return userToken;
    }


    /**
     * a() sets the paused flag and b() clears it; nothing else here reacts to these two calls.
     */
    @Override
    public void a() {
        listenerPaused = true;
    }

    @Override
    public void b() {
        listenerPaused = false;
    }


    @Override
    public void a(KWSErrorType errorType) {
        // Only these two error types lead to a dialog; the switch ignores every other value.
        switch (errorType) {
            case UserHasNoParentEmail:
                showParentEmailDialog(context);
                break;
            case ParentHasDisabledRemoteNotifications:
                showRemoteNotificationsDialog();
                break;
        }
    }

    private void showRemoteNotificationsDialog() {
        GenericDialogs.showDefaultDialog(context, 25);
    }

    private Context context;

    /**
     * Builds the parent email dialog from its layout and attaches the cancel and submit listeners.
     * The context must be an Activity because of the cast in the show check. The dialog is shown
     * only if it is not already showing and the activity is not finishing.
     */
    private void showParentEmailDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.alert_parents_email, null);
        builder.setView(view);

        final Optional<AlertDialog> _dialog = Optional.of(builder.create());

        final JCEditText editText = (JCEditText) view.findViewById(R.id.mParentsEmailEditText);

        JCTextView text = (JCTextView) view.findViewById(R.id.mParentsEmailPromptText);

        // Makes links in the prompt text clickable.
        text.setMovementMethod(LinkMovementMethod.getInstance());

        Button cancelButton = (Button) view.findViewById(R.id.mParentsEmailButtonCancel);
        cancelButton.setOnClickListener(TargetedClickListener.create(this, _dialog));

        Button submitButton = (Button) view.findViewById(R.id.mParentsEmailButtonOK);
        submitButton.setOnClickListener(TextClickListener.create(this, editText, _dialog));

        if (_dialog.isPresent() && !_dialog.get().isShowing() && !((Activity) context).isFinishing()) {
            _dialog.get().show();
        }

    }

    final void onCancelClicked(Optional _dialog, View v) {
        ((AlertDialog) _dialog.get()).dismiss();
        listenerPaused = false;
    }

    /**
     * Submits the typed address and then dismisses; unlike cancel, it leaves listenerPaused as it
     * was.
     */
    final void onSubmitClicked(final JCEditText editText, Optional _dialog, View v) {
        submitParentEmail(editText.getText().toString());
        ((AlertDialog) _dialog.get()).dismiss();
    }

    private void submitParentEmail(String providedEmail) {
        String fixedEmail = providedEmail.replace(" ","");
        a_2.a.a(fixedEmail);
    }

    public boolean isListenerPaused() {
        return listenerPaused;
    }

    /**
     * Stores the context and passes this object to a_2.a.a as a c.
     */
    public void registerListeners(Context context) {
        this.context = context;
        a_2.a.a((c)this);
    }

    public void unregisterErrorListener() {
        // Passes this object to a_2.a.a as a d.
        a_2.a.a((d)this);
    }

    public void setListenerPaused(boolean listenerPaused) {
        this.listenerPaused = listenerPaused;
    }

    /**
     * After the a_2.a.a call, clears local state; sessionStarted is false again, so a later
     * startSession runs in full.
     */
    public void unregisterAll() {
        unregisterErrorListener();
        clearState();
    }

    @Override
    //Unhandled event
    public void c() {}

    public void clearState() {
        sessionStarted = false;
        userToken = "";
        listenerPaused = false;
    }

    public void dispatchEvent(kws.superawesome.tv.kwssdk.kws.j eventType) {
        // Uses the stored context, so one of initSdk, startSession or registerListeners must have
        // run before.
        a_2.a.a(context, eventType);
    }


    /**
     * Sets up the SDK and, for a logged-in user, starts the session, so notifications and the
     * parent email prompt work from launch.
     */
    public void onLaunch(Context context) {
        // initSdk always runs; startSession follows only for a logged-in user.
        initSdk(context);
        if (JCApp.isLoggedIn(context)) {
            startSession(context);
        }
    }

    // Name generation on the sign-up screens: how many generated names were taken, and whether the
    // name was typed after the last one, so a registration can tell if it kept a generated name.
    private int generatedNameCount = 0;
    private boolean nameTyped = false;

    public void resetNameGeneration() {
        generatedNameCount = 0;
        nameTyped = false;
    }

    /**
     * Resets only the name counters; session and failure state are left untouched.
     */
    public void init() {
        resetNameGeneration();
    }

    /**
     * The listener receives the name on the main thread.
     */
    public void requestGeneratedName(kws.superawesome.tv.kwssdk.kws.j listener) {
        dispatchEvent(listener);
    }

    /**
     * Same as requestGeneratedName.
     */
    public void requestUsernameSuggestion(kws.superawesome.tv.kwssdk.kws.j listener) {
        requestGeneratedName(listener);
    }

    public void incrementGeneratedNameCount() {
        generatedNameCount += 1;
    }

    /**
     * An accepted suggestion counts the same as a generated name.
     */
    public void markSuggestionUsed() {
        incrementGeneratedNameCount();
    }

    public void setNameTyped(boolean typed) {
        nameTyped = typed;
    }

    /**
     * Same as setNameTyped.
     */
    public void setUsernameChanged(boolean changed) {
        setNameTyped(changed);
    }

    public int getGeneratedNameCount() {
        return generatedNameCount;
    }

    /**
     * True when a generated name was taken and not typed over since.
     */
    public boolean isNameFromGenerator() {
        // Example: two generated names followed by a typed edit give count 2 and nameTyped true,
        // so the result is false. Taking another generated name does not clear nameTyped; only
        // setNameTyped(false) or a reset does.
        return generatedNameCount > 0 && !nameTyped;
    }

    /**
     * Kept for callers; nothing in this class acts on these two values, and resetFailures clears
     * both.
     */
    private int failCount = 0;
    private boolean sessionRenewing = false;

    public void resetFailures() {
        failCount = 0;
        sessionRenewing = false;
    }

    public int getFailCount() {
        return failCount;
    }

    public void incrementFailCount() {
        failCount += 1;
    }

    public boolean isSessionRenewing() {
        return sessionRenewing;
    }

    public void setSessionRenewing(boolean renewing) {
        sessionRenewing = renewing;
    }

}
