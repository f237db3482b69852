/*
 * Static logging entry points that take a tag and a message, plus an IOException for errors, and a
 * settable default tag.
 */
package com.jalromex.utils;

import java.io.IOException;

public class Logger {

    public static String defaultTag = "Robin";

    public static void log(String tag, String message) {
    }

    public static void logError(String tag, String message, IOException e) {
    }
}
