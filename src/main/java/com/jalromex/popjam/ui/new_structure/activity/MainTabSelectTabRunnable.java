/*
 * Runnable that captures a MainTabActivity and an int when built through of(). Each time it runs,
 * it calls showLevelUpDialog on that activity with that fixed int.
 */
package com.jalromex.popjam.ui.new_structure.activity;

final class MainTabSelectTabRunnable implements Runnable {
    private final MainTabActivity activity;
    private final int index;

    private MainTabSelectTabRunnable(MainTabActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static Runnable of(MainTabActivity activity, int index) {
        return new MainTabSelectTabRunnable(activity, index);
    }

    @Override
    public void run() {
        activity.showLevelUpDialog(index);
    }
}
