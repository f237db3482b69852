/*
 * AsyncFunction that CachedRequest.readCacheWithServerFallback installs as the failure handler of
 * the cache load; apply sends any cache failure to fallbackToServer, which logs and starts a
 * deduplicated server fetch.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

final class ServerFallbackFunction implements AsyncFunction<Throwable, Object> {
  private final CachedRequest request;

  private ServerFallbackFunction(CachedRequest request) {
    this.request = request;
  }

  public static AsyncFunction create(CachedRequest request) {
    return new ServerFallbackFunction(request);
  }

  @Override public ListenableFuture apply(Throwable input) throws Exception {
    return request.fallbackToServer(input);
  }
}
