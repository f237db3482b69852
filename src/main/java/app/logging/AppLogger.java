/*
 * Every method passes its message through String.valueOf, so a null message is logged as the text
 * null instead of throwing. log and debug write at debug level, info at info level, and error and
 * logError at error level. The overloads that take a Throwable also log its stack trace.
 */
package app.logging;

import android.util.Log;

/**
 * The app's one logger: every caller's log, info, debug, error and logError go to android.util.Log
 * under one tag, or under the tag a caller gives.
 */
public final class AppLogger {
    private static final String TAG = "PopJam";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Uses the caller's tag in place of the shared PopJam tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message, Throwable e) {
        Log.d(TAG, String.valueOf(message), e);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, String.valueOf(message), e);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, String.valueOf(message), e);
    }

    /**
     * Same as logError(message, e); only the argument order differs.
     */
    public static void logError(Throwable e, String message) {
        Log.e(TAG, String.valueOf(message), e);
    }
}
