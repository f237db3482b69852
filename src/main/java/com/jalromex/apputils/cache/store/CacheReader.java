package com.jalromex.apputils.cache.store;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;

/**
 * This is the read side of the cache. CachedRequest wraps the future from load in a fallback, so a
 * failed load is what sends a request to the server.
 */
public interface CacheReader {
  /**
   * Reads the entry stored under the given key asynchronously.
   *
   * @param key the key to reference the Object
   * @param tClass the class of objects to read from the cache
   * @param <T> The type of Object read
   * @return A ListenableFuture for reading the key from cache
   */
  public <T extends Serializable> ListenableFuture<T> load (final String key, final Class<T> tClass);

  /**
   * Synchronous counterpart of load().
   *
   * @param key the key to reference the Object
   * @param tClass the class of objects to read from the cache
   * @param <T> The type of Object read
   * @return An optional holding the cached entry, if any
   */
  public <T extends Serializable> Optional<T> loadOptional (final String key, final Class<T> tClass);
}
