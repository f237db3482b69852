package com.jalromex.popjam.server.new_structure.requests.cached;

import com.google.common.base.Function;

/**
 * Lets an Optional holding a future be cancelled through transform. The Boolean is whatever
 * cancelIfNotDone returns.
 */
final class CancelRequestFunction implements Function<com.google.common.util.concurrent.l<?>, Boolean> {
    private static final Function<com.google.common.util.concurrent.l<?>, Boolean> INSTANCE = new CancelRequestFunction();

    private CancelRequestFunction() {
    }

    public static Function<com.google.common.util.concurrent.l<?>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(com.google.common.util.concurrent.l<?> input) {
        return callbacks.cancelIfNotDone(input);
    }
}
