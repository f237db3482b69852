package com.jalromex.apputils.cache.adapters;

import app.logging.AppLogger;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.apputils.cache.CacheEntry;
import com.jalromex.apputils.cache.store.CacheBackend;
import com.jalromex.apputils.cache.store.CacheManager;
import com.jalromex.apputils.cache.store.CacheReader;

import java.io.Serializable;

/**
 * Reads the memory cache first and the disc cache after it. A value found on disc is put into the
 * memory cache for the next read.
 */
public final class CombinedCacheReader implements CacheReader, EntryAdapter {
  private final CacheBackend memoryCache;
  private final CacheManager discCache;

  public CombinedCacheReader(CacheBackend pMemoryCache, CacheManager pDiscCache) {
    memoryCache = pMemoryCache;
    discCache = pDiscCache;
  }

  /**
   * The future fails when neither cache holds the key.
   */
  @SuppressWarnings("unchecked")
  @Override public <T extends Serializable> ListenableFuture<T> load(String key, Class<T> tClass) {
    final Optional<T> inMemory = memoryCache.readOptional(key, tClass);
    if(inMemory.isPresent()) {
      return Futures.immediateFuture(inMemory.get());
    }
    return Futures.transform(discCache.fetch(key, tClass), CacheLookupFunction.create(this, key),
        MoreExecutors.directExecutor());
  }

  /**
   * A disc read that fails is logged and reads as absent.
   */
  @Override public <T extends Serializable> Optional<T> loadOptional(String key, Class<T> tClass) {
    final Optional<T> inMemory = memoryCache.readOptional(key, tClass);
    if(inMemory.isPresent()) {
      return inMemory;
    }
    try {
      final Optional<CacheEntry<T>> onDisc = discCache.fetchOptional(key, tClass);
      if(onDisc.isPresent()) {
        return Optional.of(handleEntry(key, onDisc.get()));
      }
    } catch(Exception pE) {
      AppLogger.log("Couldn't read disc cache " + key + ": " + pE);
    }
    return Optional.absent();
  }

  @Override public <T extends Serializable> T handleEntry(String key, CacheEntry<T> entry) {
    return memoryCache.write(key, entry).value;
  }
}
