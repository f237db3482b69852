/*
 * Runnable bound to one MainTabActivity that calls its refreshAlertsBadge every time it runs, so
 * one instance can be posted repeatedly.
 */
package com.jalromex.popjam.ui.new_structure.activity;

final class MainTabUpdateRunnable implements Runnable {
    private final MainTabActivity activity;

    private MainTabUpdateRunnable(MainTabActivity activity) {
        this.activity = activity;
    }

    public static Runnable of(MainTabActivity activity) {
        return new MainTabUpdateRunnable(activity);
    }

    @Override
    public void run() {
        activity.refreshAlertsBadge();
    }
}
