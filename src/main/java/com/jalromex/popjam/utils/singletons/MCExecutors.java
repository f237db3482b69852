/*
 * Owns the app's shared executors in a single instance: three separate single-thread scheduled
 * executors (general scheduled work, network and disc) and a pool of eight threads. All of them
 * are wrapped so that submitted work returns ListenableFutures. Static accessors hand them out,
 * and UI() forwards to the library's UI executor. Each executor is created once, together with the
 * enum.
 */
package com.jalromex.popjam.utils.singletons;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public enum MCExecutors {
    INSTANCE;

    public final ListeningScheduledExecutorService mSingleScheduled = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
    private final static int CORE_POOL_SIZE = 8;
    private final static int MAXIMUM_POOL_SIZE = 8;
    private final static long KEEP_ALIVE_TIME = 1;
    public final ListeningScheduledExecutorService mNetworkThread = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
    public final ListeningScheduledExecutorService mDiscThread = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());

    MCExecutors() {

        final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>();

        // Core and maximum size are both 8 and the queue is unbounded, so the pool never grows
        // beyond 8 threads and extra tasks wait in the queue. The one-second keep-alive only
        // applies to threads above the core size, and there are none.
        mCachedExecutor = MoreExecutors.listeningDecorator(new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, poolWorkQueue));
    }

    public final ListeningExecutorService mCachedExecutor;


    public static Executor UI() {
        return com.jalromex.apputils.UI.uiExecutor();
    }

    public static ListeningScheduledExecutorService scheduledSingle() {
        return INSTANCE.mSingleScheduled;
    }

    public static ListeningScheduledExecutorService network() {
        return INSTANCE.mNetworkThread;
    }

    public static ListeningScheduledExecutorService disc() {
        return INSTANCE.mDiscThread;
    }

    public static ListeningExecutorService pool() {
        return INSTANCE.mCachedExecutor;
    }
}
