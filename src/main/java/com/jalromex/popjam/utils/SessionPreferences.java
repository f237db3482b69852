package com.jalromex.popjam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file that holds the session token and the session id. It is kept apart from
 * JS_SHARED_PREFERENCES, so AppPreferences.clearExceptSelected does not touch it.
 */
final class SessionPreferences {

    private final SharedPreferences preferences;

    SessionPreferences(Context context) {
        preferences = context.getSharedPreferences("JS_SESSION_PREFERENCES", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor editor() {
        return preferences.edit();
    }

    String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
