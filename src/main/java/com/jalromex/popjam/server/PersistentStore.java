/*
 * Store backed by a file under the app's files directory, with refreshes scheduled on the network
 * executor.
 */
package com.jalromex.popjam.server;

import android.content.Context;

import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class PersistentStore<T extends Serializable> extends RefreshableServerListener<T> {
    private ScheduledFuture refreshFuture;

    protected PersistentStore(Context context, String storeLocation) {
        // storeLocation is taken as a path relative to the app's files directory.
        super(new File(context.getFilesDir() + "/" + storeLocation));
    }

    public final void startRefresh() {
        // Cancels any refresh already scheduled from here before scheduling a new one, so calling
        // startRefresh twice leaves only the newest refresh pending.
        stopRefresh();
        Runnable refreshTask = RefreshTask.create(this);
        // A delay of 0 seconds runs the refresh as soon as the network executor has a free thread.
        refreshFuture = MCExecutors.network().schedule(refreshTask, 0L, TimeUnit.SECONDS);
    }

    public final void stopRefresh() {
        FutureUtils.cancel(refreshFuture);
    }
}
