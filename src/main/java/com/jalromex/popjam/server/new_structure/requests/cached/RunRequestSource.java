/*
 * Lets FutureFactory create a request future lazily: it holds the service, key and call until
 * create() is invoked, and only then submits the call to the service's executor.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.apputils.futures.FutureFactory;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class RunRequestSource implements FutureFactory.RequestSource {
    private final RequestServiceBase owner;
    private final String key;
    private final ThriftCall<?> call;

    private RunRequestSource(RequestServiceBase owner, String key, ThriftCall<?> call) {
        this.owner = owner;
        this.key = key;
        this.call = call;
    }

    public static FutureFactory.RequestSource of(RequestServiceBase owner, String key, ThriftCall<?> call) {
        return new RunRequestSource(owner, key, call);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<?> create() {
        // Each call submits a new task, so every create() produces a separate request.
        return owner.submitRequest(key, call);
    }
}
