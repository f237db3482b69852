package com.jalromex.apputils.cache.store;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds two futures: the one writing the value to disc and the one holding the value in memory.
 */
public final class SaveResult<T> {
  public final ListenableFuture<Integer> savedToDisc;
  public final ListenableFuture<T> savedToMemory;

  /**
   * Both futures are required. A null fails here with NullPointerException, not later when a
   * caller reads the field.
   */
  public SaveResult(ListenableFuture<Integer> pSavedToDisc, ListenableFuture<T> pSavedToMemory) {
    Preconditions.checkNotNull(pSavedToDisc, "pSavedToDisc cannot be null");
    Preconditions.checkNotNull(pSavedToMemory, "pSavedToMemory cannot be null");
    savedToDisc = pSavedToDisc;
    savedToMemory = pSavedToMemory;
  }
}
