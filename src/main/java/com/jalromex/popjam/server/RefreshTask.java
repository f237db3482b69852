/*
 * Runnable that calls refresh() on a PersistentStore, used to schedule refreshes on an executor.
 */
package com.jalromex.popjam.server;

final class RefreshTask implements Runnable {
    private final PersistentStore store;

    private RefreshTask(PersistentStore store) {
        this.store = store;
    }

    public static Runnable create(PersistentStore store) {
        return new RefreshTask(store);
    }

    @Override
    public void run() {
        store.refresh();
    }
}
