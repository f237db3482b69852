/*
 * Runnable that carries one FaceTracker to the UI thread and runs its invalidateOnRemove there
 * after the face is lost.
 */
package com.jalromex.popjam.utils;

final class FilterInvalidateOnRemove
        implements Runnable {
    private final FaceTracker tracker;

    private FilterInvalidateOnRemove(FaceTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(FaceTracker tracker) {
        return new FilterInvalidateOnRemove(tracker);
    }

    @Override
    public void run() {
        this.tracker.invalidateOnRemove();
    }
}
