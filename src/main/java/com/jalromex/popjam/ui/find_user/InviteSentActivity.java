/*
 * Shows the invite-sent confirmation with its title, and its back button does exactly what the
 * system back key does.
 */
package com.jalromex.popjam.ui.find_user;

import android.os.Bundle;
import android.view.View;

import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.superawesome.popjamapac.R;

public final class InviteSentActivity extends JCActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.emoji_confirmation_invite_sent);
        this.setTitleText(getString(R.string.emoji_invite_sent_title));

        final MCButton backButton = (MCButton) this.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackClick(v);
            }
        });
    }

    /**
     * Goes through onBackPressed, so the button and the system back key share one path.
     */
    private void onBackClick(final View view) {
        this.onBackPressed();
    }

}
