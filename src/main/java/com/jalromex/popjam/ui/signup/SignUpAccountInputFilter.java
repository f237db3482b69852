/*
 * Lets the sign-up activity act as an InputFilter by passing every edit of a field to its
 * filterPassword, with the same arguments.
 */
package com.jalromex.popjam.ui.signup;

import android.text.InputFilter;
import android.text.Spanned;

final class SignUpAccountInputFilter implements InputFilter{
    private final PJSignUpAccountActivity activity;

    private SignUpAccountInputFilter(PJSignUpAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // Under the InputFilter contract, a null result keeps the typed text and any other result
        // replaces the start-to-end range.
        return activity.filterPassword(source, start, end, dest, dstart, dend);
    }

    public static InputFilter create(PJSignUpAccountActivity activity) {
        return new SignUpAccountInputFilter(activity);
    }
}
