package com.jalromex.apputils.cache.adapters;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.apputils.cache.CacheEntry;
import com.jalromex.apputils.cache.store.CacheBackend;
import com.jalromex.apputils.cache.store.CacheManager;
import com.jalromex.apputils.cache.store.CacheWriter;
import com.jalromex.apputils.cache.store.SaveResult;

import java.io.Serializable;

/**
 * Writes each value to the memory cache at once and to the disc cache on the disc's executor.
 */
public final class CombinedCacheWriter implements CacheWriter, ValueAdapter {
  private final CacheBackend memoryCache;
  private final CacheManager discCache;

  public CombinedCacheWriter(CacheBackend pMemoryCache, CacheManager pDiscCache) {
    memoryCache = pMemoryCache;
    discCache = pDiscCache;
  }

  /**
   * A failed tFuture fails the returned future too, and nothing is saved.
   */
  @SuppressWarnings("unchecked")
  @Override public <T extends Serializable> ListenableFuture<SaveResult<T>> saveAsync(String key, ListenableFuture<T> tFuture) {
    return Futures.transform(tFuture, CacheWriteFunction.create(this, key), MoreExecutors.directExecutor());
  }

  @Override public ListenableFuture<Boolean> hasEntry(String key, Class classType) {
    if(memoryCache.readOptional(key, classType).isPresent()) {
      return Futures.immediateFuture(true);
    }
    return discCache.exists(key, classType);
  }

  /**
   * A value that does not serialize throws IllegalArgumentException before anything is saved.
   */
  @Override public <T extends Serializable> SaveResult<T> save(String key, T value) {
    final CacheEntry<T> entry = memoryCache.write(key, CacheEntry.of(value));
    return new SaveResult<T>(discCache.store(key, value), Futures.immediateFuture(entry.value));
  }

  @Override public <T extends Serializable> SaveResult<T> handleValue(String key, T value) {
    return save(key, value);
  }

  /**
   * The memory entry goes only if it holds the given type; the future tells whether the disc held
   * one.
   */
  @Override public ListenableFuture<Boolean> remove(String key, Class classType) {
    if(memoryCache.readOptional(key, classType).isPresent()) {
      memoryCache.remove(key);
    }
    return discCache.remove(key, classType);
  }
}
