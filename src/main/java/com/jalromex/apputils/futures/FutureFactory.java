/*
 * Enum-held map from string keys to in-flight futures; a request either gets the unfinished future
 * already stored for its key or a new one built from its RequestSource, which is removed once it
 * completes.
 */
package com.jalromex.apputils.futures;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.HashMap;

/**
 * Ensures that while a request for a given key is still running, later calls for the same key get the running future
 * instead of starting a new request.
 */
public enum FutureFactory {
  INSTANCE;

  private final HashMap<String, ListenableFuture> mServerFutures = new HashMap<String, ListenableFuture>();

  public synchronized <T> ListenableFuture<T> getRunningRequestOrCreateNew(final String key, RequestSource source) {
    final Optional<ListenableFuture> tFuture = Optional.fromNullable(mServerFutures.get(key));
    // A stored future that is already done counts as absent, so a new request starts instead of
    // reusing a finished one.
    if(tFuture.isPresent() && !tFuture.get().isDone()) {
      return tFuture.get();
    } else {
      // create runs while the lock is held; Java monitors are reentrant, so a source that calls
      // back into this method on the same thread does not deadlock. A null future throws before
      // anything is stored.
      @SuppressWarnings("unchecked") ListenableFuture<T> tNewFuture = Preconditions.checkNotNull(source.create());
      mServerFutures.put(key, tNewFuture);
      // With the direct executor, a future that is already complete gets its callback at once, so
      // its entry is cleared before it is even returned.
      Futures.addCallback(tNewFuture, new FutureCallback<T>() {
        @Override public void onSuccess(T result) {
          removeIfCurrent(key, tNewFuture);
        }

        @Override public void onFailure(Throwable t) {
          removeIfCurrent(key, tNewFuture);
        }
      }, MoreExecutors.directExecutor());
      return tNewFuture;
    }
  }

  private synchronized void removeIfCurrent(String key, ListenableFuture future) {
    // Identity check so that a late callback from an older future never removes a newer future
    // stored under the same key.
    if (mServerFutures.get(key) == future) {
      mServerFutures.remove(key);
    }
  }

  public interface RequestSource<ServerResultType> {
    public ListenableFuture<ServerResultType> create();
  }
}
