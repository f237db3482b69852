/*
 * Turns a count into display text. Small counts print as plain digits. Larger ones print as a
 * whole part, an optional single decimal digit, and a localized thousands or millions suffix. The
 * plain-digit limit is 1000 normally and 10000 when abbreviated.
 */
package com.jalromex.popjam.utils;

import android.content.Context;

import com.superawesome.popjamapac.R;

public final class CountFormatter {
    public static String formatCount(Context context, long count, boolean useAbbreviated) {
        if ((!useAbbreviated && count < 1000) || (useAbbreviated && count < 10000)) {
            return Long.toString(count);
        } else if (count < 1000000) {
            // count / 1000 is long division, so it already truncates and the floor changes
            // nothing. For 12345 this gives whole 12, and the suffix step turns the remainder 345
            // into ".3", so the result is "12.3" plus the thousands suffix.
            final long whole = (long) Math.floor(count / 1000);
            final String suffix = formatDecimalSuffix(count, 1000);
            return Long.toString(whole) + suffix + context.getString(R.string.abbr_thousands);
        } else {
            final long whole = (long) Math.floor(count / 1000000);
            final String suffix = formatDecimalSuffix(count, 1000000);
            return Long.toString(whole) + suffix + context.getString(R.string.abbr_millions);
        }
    }

    private static String formatDecimalSuffix(long count, long power) {
        final long modulo = count % power;
        // A remainder below a tenth of power would show as ".0", so it is dropped. Otherwise the
        // remainder has exactly as many digits as power - 1, so its first digit is the truncated
        // tenths digit. With power 1000, 99 gives "" and 950 gives ".9".
        if (modulo < power / 10) {
            return "";
        } else {
            final String modStr = Long.toString(modulo);
            return "." + modStr.substring(0, Math.min(modStr.length(), 1));
        }
    }
}
