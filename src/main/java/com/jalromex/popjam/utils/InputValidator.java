/*
 * Static checks on user-entered text: trimming a username into an Optional, length bounds, and
 * whether a character appears in an allowed-character string resource.
 */
package com.jalromex.popjam.utils;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import com.google.common.base.Optional;
import com.superawesome.popjamapac.R;

public final class InputValidator {

    public static Optional<String> toOptionalUsername(String input) {
        checkNotNull(input, "Username cannot be null");
        // Length is checked after trimming, so "   " gives an absent username. A null
        // input throws NullPointerException.
        return (input.trim().length() > 0) ? Optional.of(input.trim()) : Optional.<String>absent();
    }

    /**
     * Null counts as not short; lengths 0 to 4 are short. isTooLong is true above 50 and
     * isVeryShortInput below 3, both false for null.
     */
    public static boolean isShortInput(String input) {
        return input != null && input.length() < 5;
    }

    public static boolean isTooLong(final String input) {
        return input != null && input.length() > 50;
    }

    public static boolean isVeryShortInput(String input) {
        return input != null && input.length() < 3;
    }

    /**
     * True when c appears nowhere in the valid_password_input string; a null c throws
     * NullPointerException.
     */
    public static boolean isInvalidCharacter(Context context, Character c) {
        return !context.getString(R.string.valid_password_input).contains(c.toString());
    }
}
