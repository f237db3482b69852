package com.jalromex.popjam.ui.new_structure.activity;

/**
 * Runnable that calls checkLoginState on the launcher it was built with.
 */
final class LauncherRunnable implements Runnable {

    private final LauncherActivity activity;

    private LauncherRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    public static Runnable of(LauncherActivity activity) {
        return new LauncherRunnable(activity);
    }

    @Override
    public void run() {
        activity.checkLoginState();
    }
}
