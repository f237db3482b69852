/*
 * Static helpers that write error-level entries to the Android log, using the shared, reassignable
 * TAG when no tag is passed.
 */
package com.jalromex.popjam.utils;

import android.util.Log;

public class DebugLog {
    public static String TAG = "Jordan";

    public static void logError (String message){
        Log.e(TAG, message);
    }

    public static void logError (String tag, String message){
        Log.e(tag, message);
    }

    public static void logError (String tag, String message, Exception e){
        Log.e(tag, message+e.getMessage());
    }
}
