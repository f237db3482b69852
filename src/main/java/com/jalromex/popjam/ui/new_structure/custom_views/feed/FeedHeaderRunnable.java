/*
 * Runnable that wraps another Runnable and runs it. A null callback is accepted by create and
 * fails only when run is called.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

final class FeedHeaderRunnable implements Runnable {
    private final Runnable callback;

    private FeedHeaderRunnable(Runnable callback) {
        this.callback = callback;
    }

    public static Runnable create(Runnable callback) {
        return new FeedHeaderRunnable(callback);
    }

    @Override
    public void run() {
        callback.run();
    }
}
