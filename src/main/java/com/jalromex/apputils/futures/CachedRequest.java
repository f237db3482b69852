/*
 * Coordinates one cached value: reads go through the CacheReader, server results through the
 * CacheWriter, and each public async entry point is deduplicated by FutureFactory under a key
 * built from the cache key. fetch tries the cache, then the server; fetchFromServer calls the
 * subclass's fetchRemote, saves the result and yields the in-memory copy. The small
 * package-private function and source classes only call back into the methods here.
 */
package com.jalromex.apputils.futures;

import app.logging.AppLogger;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.apputils.cache.store.CacheReader;
import com.jalromex.apputils.cache.store.CacheWriter;
import com.jalromex.apputils.cache.store.SaveResult;

import java.io.Serializable;

/**
 * Reads a value from the cache or loads it from the server, saving server results to the cache. Subclasses provide the
 * server call.
 */
public abstract class CachedRequest<ServerResultType extends Serializable> {
  private final CacheReader cacheReader;
  private final CacheWriter cacheWriter;
  private final Class<ServerResultType> resultClass;
  private final String cacheKey;

  public CachedRequest(String pCacheKey, Class<ServerResultType> pClass, CacheReader pCacheReader,
      CacheWriter pCacheWriter) {
    Preconditions.checkNotNull(pCacheKey, "pCacheKey Can't be null");
    Preconditions.checkNotNull(pClass, "pClass Can't be null");
    Preconditions.checkNotNull(pCacheReader, "pCacheReader Can't be null");
    Preconditions.checkNotNull(pCacheWriter, "pCacheWriter Can't be null");

    cacheKey = pCacheKey;
    cacheReader = pCacheReader;
    cacheWriter = pCacheWriter;
    resultClass = pClass;
  }

  /**
   * For cache key "user" the factory key is "user", while fetchCached and fetchFromServer use
   * "usercached" and "userserver", so the three paths never share one future.
   */
  public final ListenableFuture<ServerResultType> fetch() {
    return FutureFactory.INSTANCE
        .getRunningRequestOrCreateNew(getCacheKey(), CacheLoadSource.create(this));
  }

  /**
   * Any Throwable from the cache load switches to fetchFromServer, so a server request for this
   * key that is already running is joined rather than repeated.
   */
  ListenableFuture readCacheWithServerFallback() {
    return Futures.catchingAsync(cacheReader.load(cacheKey, resultClass), Throwable.class, ServerFallbackFunction.create(this),
        MoreExecutors.directExecutor());
  }

  ListenableFuture fallbackToServer(final Throwable t) throws Exception {
    AppLogger.log("Couldn't get from cache" + getCacheKey());
    return fetchFromServer();
  }

  ListenableFuture readCache() {
    return cacheReader.load(cacheKey, resultClass);
  }

  public final ListenableFuture<ServerResultType> fetchCached() {
    return FutureFactory.INSTANCE
        .getRunningRequestOrCreateNew(getCacheKey() + "cached", CacheReadSource.create(this));
  }

  public final ListenableFuture<ServerResultType> fetchFromServer() {
    return FutureFactory.INSTANCE
        .getRunningRequestOrCreateNew(getCacheKey() + "server", ServerWriteSource.create(this));
  }

  /**
   * On failure fallbackToCache does a plain cache load, not readCacheWithServerFallback, so when
   * both server and cache fail the cache error is returned instead of looping back to the server.
   */
  ListenableFuture fetchAndSave() {
    ListenableFuture<ServerResultType> remote = fetchRemote();
    // Saves the server result and falls back to the cached value on failure
    return Futures.catchingAsync(Futures.transformAsync(cacheWriter.saveAsync(cacheKey, remote), SavedValueFunction.getInstance(),
        MoreExecutors.directExecutor()), Throwable.class, CacheFallbackFunction.create(this), MoreExecutors.directExecutor());
  }

  /**
   * Called by SavedValueFunction so that the fetchAndSave chain completes with the value held in
   * memory, not with the disc-write count.
   */
  static ListenableFuture extractMemoryValue(SaveResult result) throws Exception {
    return result.savedToMemory;
  }

  ListenableFuture fallbackToCache(final Throwable pThrowable) throws Exception {
    return cacheReader.load(getCacheKey(), resultClass);
  }

  public final String getCacheKey() {
    return cacheKey;
  }

  public final SaveResult<ServerResultType> save(ServerResultType value) {
    return cacheWriter.save(cacheKey, value);
  }

  /**
   * Bypasses FutureFactory and runs the reader's synchronous lookup on the calling thread.
   */
  public Optional<ServerResultType> peekCached() {
    return cacheReader.loadOptional(cacheKey, resultClass);
  }

  protected abstract ListenableFuture<ServerResultType> fetchRemote();
}
