/*
 * Connects a PJErrorOrSuggestionView suggestion callback to the sign-up activity, so that choosing
 * a suggestion sets it as the username.
 */
package com.jalromex.popjam.ui.signup;

import com.jalromex.popjam.ui.new_structure.custom_views.ui.PJErrorOrSuggestionView;

final class SignUpAccountSuggestionListener implements PJErrorOrSuggestionView.SuggestionListener {
    private final PJSignUpAccountActivity activity;

    private SignUpAccountSuggestionListener(PJSignUpAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuggestion(String suggestion) {
        // The suggestion string is passed to setUsername as it is.
        activity.setUsername(suggestion);
    }

    public static PJErrorOrSuggestionView.SuggestionListener create(PJSignUpAccountActivity activity) {
        return new SignUpAccountSuggestionListener(activity);
    }
}
