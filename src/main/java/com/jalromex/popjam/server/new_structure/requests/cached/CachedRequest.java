package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.apputils.futures.UiCachedRequest;
import com.jalromex.popjam.utils.singletons.MCCache;

import java.io.Serializable;

/**
 * This abstract class extends the {@link UiCachedRequest} in order to provide specific constructor injection of the
 * cache reader and writer and also takes into account the specific serializable ServerResultType type.
 */
public abstract class CachedRequest<UiType, ServerResultType extends Serializable>
        extends UiCachedRequest<UiType, ServerResultType> {
    public CachedRequest(String cacheKey, Class<ServerResultType> clazz) {
        // The reader and writer come from MCCache once, when the request is built, so every
        // subclass shares that cache without taking it as an argument.
        super(cacheKey, clazz, MCCache.getCacheReader(), MCCache.getCacheWriter());
    }
}
