/*
 * Base for cached server requests whose result type must be Serializable; every subclass gets its
 * cache reader and writer from MCCache.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.apputils.futures.CachedRequest;
import com.jalromex.popjam.utils.singletons.MCCache;

import java.io.Serializable;

public abstract class BaseRequest<ServerResultType extends Serializable>
		extends CachedRequest<ServerResultType> {

	public BaseRequest(String requestURL,
			Class<ServerResultType> serializedClass) {
		super(requestURL, serializedClass, MCCache.getCacheReader(),
				MCCache.getCacheWriter());
	}

}
