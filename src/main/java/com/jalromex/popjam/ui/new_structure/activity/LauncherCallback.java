/*
 * Singleton of type a_2 whose a method passes its success flag straight to
 * LauncherActivity.logCpiRun, with no state of its own.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import tv.superawesome.lib.sacpi.a_2;

final class LauncherCallback implements a_2 {
    private static final LauncherCallback INSTANCE = new LauncherCallback();

    private LauncherCallback() {}

    public static a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(boolean isSuccess) {
        LauncherActivity.logCpiRun(isSuccess);
    }
}
