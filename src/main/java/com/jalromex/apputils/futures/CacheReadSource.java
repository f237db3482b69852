/*
 * RequestSource behind CachedRequest.fetchCached; when FutureFactory needs a new future, create
 * starts a plain cache load with no server fallback, so a cache failure fails the future.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.ListenableFuture;

final class CacheReadSource implements FutureFactory.RequestSource {
  private final CachedRequest request;

  private CacheReadSource(CachedRequest request) {
    this.request = request;
  }

  public static FutureFactory.RequestSource create(CachedRequest request) {
    return new CacheReadSource(request);
  }

  @Override public ListenableFuture create() {
    return request.readCache();
  }
}
