/*
 * Adapts RequestServiceBase.cancelIfNotDone to a Guava Function, so that Optional.transform on an
 * optional scheduled future can cancel the future only when one is present. A single stateless
 * instance is shared by all callers.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.google.common.base.Function;

final class CancelRequestFunction implements Function<com.google.common.util.concurrent.ListenableScheduledFuture<?>, Boolean> {
    private static final Function<com.google.common.util.concurrent.ListenableScheduledFuture<?>, Boolean> INSTANCE = new CancelRequestFunction();

    private CancelRequestFunction() {
    }

    public static Function<com.google.common.util.concurrent.ListenableScheduledFuture<?>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(com.google.common.util.concurrent.ListenableScheduledFuture<?> input) {
        // Returns true only when this call itself cancelled a future that was still pending or
        // running.
        return RequestServiceBase.cancelIfNotDone(input);
    }
}
