/*
 * Shows the first screen for a logged-out user, who can create an account, log in to an existing
 * one, or open the parent or privacy link. onCreate builds the view, fades in its text and
 * buttons, and wires each click to one handler. The handlers that open sign-up and log-in pass
 * this class's simple name as PREVIOUS_ACTIVITY.
 */
package com.jalromex.popjam.ui.signup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.superawesome.popjamapac.R;

public class JCRegisterOrRestoreActivity extends JCActivity {

    /**
     * Does nothing when connectivity changes, and does not call the parent method.
     */
    @Override
    protected void onConnectionChanged(boolean available) {

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getSupportActionBar().setTitle("");
        // The action bar is cleared and hidden, so only the layout shows.
        getSupportActionBar().hide();

        getWindow().setBackgroundDrawableResource(R.drawable.title_logo4_2);

        View mainContainer = findViewById(R.id.mainContainer);
        // A transparent container lets the window background drawable set above show through.
        mainContainer.setBackgroundColor(Color.TRANSPARENT);

        // One animation instance is shared by all six views below and fades them from invisible to
        // opaque over 500 ms; fillAfter keeps them opaque once it ends.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);

        final MCButton createAccountButton = (MCButton) findViewById(R.id.createAccountButton);
        createAccountButton.setOnClickListener(
                this::onCreateAccountClicked);

        final MCButton loginButton = (MCButton) findViewById(R.id.loginButton);
        loginButton.setOnClickListener(
                this::onLoginClicked);

        final JCTextView parentLinkView = (JCTextView) findViewById(R.id.mAskConsentTextLeft);
        parentLinkView.setOnClickListener(
                this::onParentLinkClicked);

        final JCTextView privacyLinkView = (JCTextView) findViewById(R.id.mAskConsentTextRight);
        privacyLinkView.setOnClickListener(
                this::onPrivacyLinkClicked);

        findViewById(R.id.mAskConsentTextTop).startAnimation(anim);
        findViewById(R.id.mAskConsentTextMiddle).startAnimation(anim);
        privacyLinkView.startAnimation(anim);
        parentLinkView.startAnimation(anim);
        createAccountButton.startAnimation(anim);
        loginButton.startAnimation(anim);

        // Sticker packs are refreshed each time this screen is created.
        StickerPackManager.refreshPacks(this);
    }

    final void onCreateAccountClicked(View v) {
        // Both sign-up events are sent before the sign-up screen opens.
        Eventing.INSTANCE.registrationStart();
        Eventing.INSTANCE.signupStart();
        Intent signupIntent = new Intent(this, PJSignUpAccountActivity.class);
        signupIntent.putExtra("PREVIOUS_ACTIVITY", getClass().getSimpleName());
        startActivityWithTransition(signupIntent);
    }

    void onLoginClicked(View v) {
        Intent login = new Intent(this, JCLoginActivity.class);
        // The RestoreAccount extra is set to true, as JCLoginState also does for the main tab
        // after a log in from the logged-out state.
        login.putExtra("RestoreAccount", true);
        login.putExtra("PREVIOUS_ACTIVITY", getClass().getSimpleName());
        startActivityWithTransition(login);
    }

    void onParentLinkClicked(View v) {
        // Opens the link text held in a string resource in RichContentActivity.
        RichContentActivity.startWithFeedPost(
                this, getResources().getString(R.string.parent_link), null, true);
    }

    void onPrivacyLinkClicked(View v) {
        RichContentActivity.startWithFeedPost(
                this, getResources().getString(R.string.pp_link), null, true);

    }
}
