/*
 * Stateless shared AsyncFunction that maps a SaveResult to its savedToMemory future, so
 * CachedRequest.fetchAndSave completes with the in-memory value and ignores the disc-write count.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.apputils.cache.store.SaveResult;

final class SavedValueFunction implements AsyncFunction<SaveResult<?>, Object> {

  private static final SavedValueFunction INSTANCE = new SavedValueFunction();

  private SavedValueFunction(){}

  public static AsyncFunction getInstance() {
    return INSTANCE;
  }

  @Override public ListenableFuture apply(SaveResult<?> input) throws Exception {
    return CachedRequest.extractMemoryValue(input);
  }
}
