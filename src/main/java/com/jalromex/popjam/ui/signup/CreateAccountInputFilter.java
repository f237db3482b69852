/*
 * Lets a create-account activity act as an InputFilter by passing every edit of a field to its
 * filterPasswordChars, with the same arguments.
 */
package com.jalromex.popjam.ui.signup;

import android.text.InputFilter;
import android.text.Spanned;

final class CreateAccountInputFilter implements InputFilter {
    private final JCCreateNewAccountActivity activity;

    private CreateAccountInputFilter(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // Under the InputFilter contract, a null result keeps the typed text and any other result
        // replaces the start-to-end range.
        return activity.filterPasswordChars(source, start, end, dest, dstart, dend);
    }

    public static InputFilter create(JCCreateNewAccountActivity activity) {
        return new CreateAccountInputFilter(activity);
    }
}
