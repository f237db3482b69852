package com.jalromex.popjam.utils;

import app.logging.AppLogger;

/**
 * Subclasses supply onSuccess. The default onError only logs.
 */
public abstract class ImageLoadCallback {
    /**
     * Called when the corresponding load of an image has been completed.
     */
    public abstract void onSuccess();
    /**
     * Logs the given exception.
     *
     * @param error The exception to log.
     */
    public void onError(Exception error) {
        // Falls back to toString when the message is null, so the log still names the exception
        // type.
        AppLogger.log("MCImageLoadExecutor: " + (error.getMessage() != null ? error.getMessage() : error.toString()));
    }
}
