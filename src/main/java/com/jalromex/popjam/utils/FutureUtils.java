package com.jalromex.popjam.utils;

import java.util.concurrent.Future;

/**
 * Helpers for the futures views and stores keep while a request is in flight.
 */
public final class FutureUtils {

    private FutureUtils() {
    }

    /**
     * Cancels a pending future without interrupting a call already running; a null or finished
     * future is left alone.
     */
    public static void cancel(Future<?> future) {
        if (future != null && !future.isDone()) {
            future.cancel(false);
        }
    }

    public static void reset(Future<?> future) {
        cancel(future);
    }
}
