/*
 * Filters username input through the sign-up activity's static filterUsername; it holds no state,
 * so a single shared instance serves every field.
 */
package com.jalromex.popjam.ui.signup;

import android.text.InputFilter;
import android.text.Spanned;

final class SignUpAccountNameInputFilter implements InputFilter {
    /**
     * Created once when the class loads and returned by getInstance.
     */
    private static final SignUpAccountNameInputFilter instance = new SignUpAccountNameInputFilter();

    private SignUpAccountNameInputFilter(){

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        return PJSignUpAccountActivity.filterUsername(source, start, end, dest, dstart, dend);
    }

    public static InputFilter getInstance() {
        return instance;
    }
}
