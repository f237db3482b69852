/*
 * AsyncFunction that UiCachedRequest.convertResult chains onto a result future; apply casts the
 * server value to Serializable and returns the owner's convertToUi future, so the chain completes
 * with the UI value.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;

final class UiResultFunction implements AsyncFunction<Object, Object> {
  private final UiCachedRequest request;

  private UiResultFunction(UiCachedRequest request) {
    this.request = request;
  }

  public static AsyncFunction create(UiCachedRequest request) {
    return new UiResultFunction(request);
  }

  @Override public ListenableFuture apply(Object input) {
    return request.convertToUi((Serializable) input);
  }
}
