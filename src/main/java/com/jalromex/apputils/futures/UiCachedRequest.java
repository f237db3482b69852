/*
 * Puts a UI conversion step on top of CachedRequest: the wrapped request is an anonymous subclass
 * whose fetchRemote calls this class's fetchFromServer, and each result future is passed through
 * convertToUi via UiResultFunction. Subclasses supply both the server call and the conversion.
 */
package com.jalromex.apputils.futures;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.apputils.cache.store.CacheReader;
import com.jalromex.apputils.cache.store.CacheWriter;
import com.jalromex.apputils.cache.store.SaveResult;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

/**
 * Wraps a cached request and converts its results before they are shown on the UI.
 *
 * @see CachedRequest
 */
public abstract class UiCachedRequest<UIReturnType, ServerResultType extends Serializable> {
  private final CachedRequest<ServerResultType> request;

  public UiCachedRequest(String pCacheKey, Class<ServerResultType> pClass, CacheReader pCacheReader,
      CacheWriter pCacheWriter) {
    // The anonymous subclass keeps a reference to this outer object; its fetchRemote is only
    // reached later through fetchAndSave, not while the constructor runs.
    request = new CachedRequest<ServerResultType>(pCacheKey, pClass, pCacheReader, pCacheWriter) {
      @Override protected ListenableFuture<ServerResultType> fetchRemote() {
        return UiCachedRequest.this.fetchFromServer();
      }
    };
  }

  public final ListenableFuture<UIReturnType> fetch() {
    return convertResult(request.fetch());
  }

  public final ListenableFuture<UIReturnType> fetchFromServerAsUi() {
    return convertResult(request.fetchFromServer());
  }

  /**
   * Conversion is not deduplicated: two fetch calls may share one underlying future, yet each
   * calls convertToUi separately.
   */
  private ListenableFuture<UIReturnType> convertResult(ListenableFuture<ServerResultType> result) {
    return Futures.transformAsync(result, UiResultFunction.create(this), MoreExecutors.directExecutor());
  }

  protected abstract ListenableFuture<ServerResultType> fetchFromServer();

  protected abstract ListenableFuture<UIReturnType> convertToUi(ServerResultType server);

  public SaveResult<ServerResultType> save(ServerResultType tServerResultType) {
    return request.save(tServerResultType);
  }

  /**
   * Blocks until the conversion completes; if it fails or the thread is interrupted, the stack
   * trace is printed and absent is returned, the same result as when nothing is cached.
   */
  public Optional<UIReturnType> peekCached() {

    final Optional<ServerResultType> serverResultTypeOptional = request.peekCached();
    if(serverResultTypeOptional.isPresent()) {
      try {
        final ListenableFuture<UIReturnType> future = convertToUi(serverResultTypeOptional.get());
        return Optional.of(future.get());
      } catch(InterruptedException | ExecutionException pE) {
        pE.printStackTrace();
      }
    }
    return Optional.absent();
  }

}
