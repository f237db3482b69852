/*
 * Runnable that carries one FaceTracker to the UI thread and runs its invalidateOnUpdate after
 * landmarks were written.
 */
package com.jalromex.popjam.utils;

final class FilterInvalidateOnUpdate
        implements Runnable {
    private final FaceTracker tracker;

    private FilterInvalidateOnUpdate(FaceTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(FaceTracker tracker) {
        return new FilterInvalidateOnUpdate(tracker);
    }

    @Override
    public void run() {
        this.tracker.invalidateOnUpdate();
    }
}
