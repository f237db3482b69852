package com.jalromex.apputils.cache.store;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.apputils.cache.CacheEntry;

import java.io.Serializable;

/**
 * Unlike CacheReader, results here come wrapped in a CacheEntry. fetch reports failure through its
 * future. fetchOptional may throw any Exception directly, so callers of the synchronous form must
 * handle checked failures themselves.
 */
public interface CacheManager {
  /**
   * @return A ListenableFuture that completes with whether this cache is enabled
   */
  public ListenableFuture<Boolean> isEnabled ();

  /**
   * Store an object onto the cache. The key chosen can be used for retrieval of the same object later on.
   *
   * @param key the key to use to save the object
   * @param value the value to save
   * @return A ListenableFuture completing once the value has been stored
   */
  public <T extends Serializable> ListenableFuture<Integer> store (final String key, final T value);

  /**
   * Fetches the entry stored under the given key asynchronously.
   *
   * @param key the key of the object to fetch
   * @param type the type of object that will get loaded
   * @param <T> The type of Object loaded
   * @return A ListenableFuture holding the loaded entry
   */
  public <T extends Serializable> ListenableFuture<CacheEntry<T>> fetch (String key, Class<T> type);

  /**
   * Synchronous counterpart of {@link #fetch(String, Class)}.
   *
   * @param key the key of the object to fetch
   * @param type the type of object that will get loaded
   * @param <T> The type of Object loaded
   * @return An optional holding the entry, if it exists
   */
  public abstract <T extends Serializable> Optional<CacheEntry<T>> fetchOptional (String key, Class<T> type) throws Exception;

  /**
   * Checks whether the given key exists within the cache.
   *
   * @param key the key to look up
   * @return A ListenableFuture telling whether the key exists
   */
  public ListenableFuture<Boolean> exists (String key, Class classType);

  /**
   * Removes the entry of the given type stored under the given key.
   *
   * @param key the key of the object to remove
   * @param classType the type of the object to remove
   * @return A ListenableFuture telling whether an entry was removed
   */
  public ListenableFuture<Boolean> remove (String key, Class classType);

  /**
   * Removes all items from the cache
   */
  public void clear ();
}
