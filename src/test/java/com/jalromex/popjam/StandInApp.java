package com.jalromex.popjam;

import android.content.Context;

/**
 * The application of every Robolectric test (robolectric.properties): the app's JCApp, with the stand-in backend started
 * and the app's hosts pointed at it first. Robolectric keeps a sandbox, and with it the app's singletons (the Thrift
 * client among them), across test classes, so the backend has to be there before the sandbox's first JCApp.
 */
public class StandInApp extends JCApp {
    @Override
    protected void attachBaseContext(Context base) {
        try {
            AppFlow.backend();
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in backend did not start", e);
        }
        super.attachBaseContext(base);
    }
}
