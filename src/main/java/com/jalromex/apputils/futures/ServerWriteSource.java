/*
 * RequestSource behind CachedRequest.fetchFromServer; FutureFactory calls create only when no
 * server future for the key is running, and create then runs fetchAndSave.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.ListenableFuture;

final class ServerWriteSource implements FutureFactory.RequestSource {
  private final CachedRequest request;

  private ServerWriteSource(CachedRequest request) {
    this.request = request;
  }

  public static FutureFactory.RequestSource create(CachedRequest request) {
    return new ServerWriteSource(request);
  }

  @Override public ListenableFuture create() {
    return request.fetchAndSave();
  }
}
