/*
 * Runnable that carries one FaceTracker to the UI thread and runs its invalidateOnNoFace there.
 */
package com.jalromex.popjam.utils;

final class FilterInvalidateOnNoFace
        implements Runnable {
    private final FaceTracker tracker;

    private FilterInvalidateOnNoFace(FaceTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(FaceTracker tracker) {
        return new FilterInvalidateOnNoFace(tracker);
    }

    @Override
    public void run() {
        this.tracker.invalidateOnNoFace();
    }
}
