/*
 * Limits name input to what JCCreateNewAccountActivity.filterAlphanumeric allows, passing every
 * filter argument through unchanged. It keeps no state, so one shared instance serves every field.
 */
package com.jalromex.popjam.ui.signup;

import android.text.InputFilter;
import android.text.Spanned;

final class NameCharacterFilter implements InputFilter {
    private static final NameCharacterFilter instance = new NameCharacterFilter();

    private NameCharacterFilter() {
    }

    public static InputFilter getInstance() {
        return instance;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return JCCreateNewAccountActivity.filterAlphanumeric(source, start, end, dest, dstart, dend);
    }
}
