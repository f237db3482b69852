/*
 * Runnable that calls notifyListeners on a ServerListener with a stored refreshing flag.
 * ServerListener posts it to the UI thread so listeners are called there.
 */
package com.jalromex.popjam.server;

final class NotifyListenersTask implements Runnable {
    private final ServerListener listener;
    private final boolean refreshing;

    private NotifyListenersTask(ServerListener listener, boolean refreshing) {
        this.listener = listener;
        this.refreshing = refreshing;
    }

    public static Runnable create(ServerListener listener, boolean refreshing) {
        return new NotifyListenersTask(listener, refreshing);
    }

    @Override
    public void run() {
        listener.notifyListeners(refreshing);
    }
}
