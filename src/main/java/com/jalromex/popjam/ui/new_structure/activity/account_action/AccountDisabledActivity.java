/*
 * Shows the account-disabled notice by filling the shared reason text once the base setup in
 * onCreate has run.
 */
package com.jalromex.popjam.ui.new_structure.activity.account_action;

import android.os.Bundle;

import com.superawesome.popjamapac.R;

public class AccountDisabledActivity extends AccountActionActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReason(R.string.account_disabled);
    }
}
