package com.jalromex.apputils.cache.store;

import com.google.common.base.Optional;
import com.jalromex.apputils.cache.CacheEntry;

import java.io.Serializable;

/**
 * Synchronous access to the stored cache entries.
 */
public interface CacheBackend {
  /**
   * Reads the entry stored under the given key.
   *
   * @param key the key to reference the Object
   * @param tClass the class of objects to read from the cache
   * @param <T> The type of Object read
   * @return An optional reference to an object that is either absent or present
   */
  public <T extends Serializable> Optional<T> readOptional (final String key, final Class<T> tClass);

  /**
   * Writes the given entry.
   *
   * @param _tFilename the name to write the entry under
   * @param entry the entry to write
   * @return the written entry
   */
  public <T extends Serializable> CacheEntry<T> write (final String _tFilename, CacheEntry<T> entry);

  /**
   * Removes all items from the cache
   */
  public void clear ();

  /**
   * Remove a single entry
   *
   * @param tFile the entry to delete
   */
  public void remove (String tFile);
}
