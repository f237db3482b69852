/*
 * Shows an account-state notice: onCreate inflates a shared layout and hides the header and up
 * button, and subclasses set the message through showReason. Back presses are ignored.
 */
package com.jalromex.popjam.ui.new_structure.activity.account_action;

import android.os.Bundle;

import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.superawesome.popjamapac.R;

public abstract class AccountActionActivity extends JCActivity {

    private JCTextView reasonText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_deleted);
        hideHeader();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        reasonText = (JCTextView) findViewById(R.id.mReasonText);
    }

    /**
     * Valid only after onCreate has run, because reasonText is assigned there.
     */
    protected final void showReason(final int resId) {
        reasonText.setText(resId);
    }

    @Override
    public final void onBackPressed() {
        // Don't allow them to dismiss this screen.
    }
}
