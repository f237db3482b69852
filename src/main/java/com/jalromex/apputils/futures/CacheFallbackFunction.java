/*
 * AsyncFunction used as the failure handler in CachedRequest.fetchAndSave, turning any failure of
 * the save chain into a cache read for the same request.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

final class CacheFallbackFunction implements AsyncFunction<Throwable, Object> {
  private final CachedRequest request;

  private CacheFallbackFunction(CachedRequest request) {
    this.request = request;
  }

  public static AsyncFunction create(CachedRequest request) {
    return new CacheFallbackFunction(request);
  }

  /**
   * The throwable is passed on, but fallbackToCache does not use it, so the returned future is
   * just the cache load.
   */
  @Override public ListenableFuture apply(Throwable input) throws Exception {
    return request.fallbackToCache(input);
  }
}
