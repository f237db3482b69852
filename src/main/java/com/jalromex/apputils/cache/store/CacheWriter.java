package com.jalromex.apputils.cache.store;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;

/**
 * This is the write side of the cache. CachedRequest returns the savedToMemory future from
 * saveAsync as the request's result, so callers get whatever that future holds, without waiting
 * for savedToDisc.
 */
public interface CacheWriter {

  /**
   * Saves the value of the given future once it is available.
   *
   * @param key the key to use to save @see SaveResult
   * @param tFuture the future holding the object to save the cache.
   * @param <T> The type of Object to save
   * @return A ListenableFuture holding the SaveResult of the save
   */
  public <T extends Serializable> ListenableFuture<SaveResult<T>> saveAsync (final String key, final ListenableFuture<T> tFuture);

  /**
   * Checks whether an entry exists for the given key.
   *
   * @param key the key to be checked
   * @return A ListenableFuture telling whether the given entry exists
   */
  public ListenableFuture<Boolean> hasEntry (String key, Class classType);

  /**
   * Saves the object to the cache and returns a SaveResult object containing asynchronous results
   *
   * @param key the key to retrieve (and similarly used to save) it
   * @param value the object to save
   * @param <T> the type of the object to save
   * @return A SaveResult holding the future writing to disc and the future holding the value in memory
   */
  public <T extends Serializable> SaveResult<T> save (final String key, final T value);

  /**
   * Removes the entry of the given type stored under the given key.
   *
   * @param key the key of the object to remove
   * @param classType the type of the object to remove
   * @return A ListenableFuture telling whether an entry was removed
   */
  public ListenableFuture<Boolean> remove (String key, Class classType);

}
