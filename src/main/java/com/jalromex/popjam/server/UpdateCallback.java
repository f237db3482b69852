package com.jalromex.popjam.server;

/**
 * The refreshing flag comes from notifyUpdated. Loading from disk always passes false.
 */
public interface UpdateCallback<T> {
    /**
     * Receives the current value of a store after it was updated.
     */
    void onUpdate(T listenable, boolean refreshing);
}
