/*
 * RequestSource behind CachedRequest.fetch; FutureFactory calls create only when no future for the
 * key is running, and it then starts a cache read that falls back to the server.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.ListenableFuture;

final class CacheLoadSource implements FutureFactory.RequestSource {
  private final CachedRequest request;

  private CacheLoadSource(CachedRequest request) {
    this.request = request;
  }

  public static FutureFactory.RequestSource create(CachedRequest request) {
    return new CacheLoadSource(request);
  }

  @Override public ListenableFuture create() {
    return request.readCacheWithServerFallback();
  }
}
