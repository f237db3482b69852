package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.FutureFallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Replaces a failed server fetch or save with a cache load. If that also fails, the caller sees
 * the cache error.
 */
final class CacheFallbackFunction implements FutureFallback<Object> {
  private final CachedRequest request;

  private CacheFallbackFunction(CachedRequest request) {
    this.request = request;
  }

  public static FutureFallback create(CachedRequest request) {
    return new CacheFallbackFunction(request);
  }

  @Override public ListenableFuture create(Throwable input) throws Exception {
    return request.fallbackToCache(input);
  }
}
