package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.concurrent.Callable;

/**
 * Runs on the executor thread and calls back into the owner. This routes the work through
 * runThriftRequest, so connection closing and session error handling still apply.
 */
final class CallableRequest implements Callable<Object> {
    private final RequestServiceBase owner;
    private final String key;
    private final ThriftCall<?> call;

    private CallableRequest(RequestServiceBase owner, String key, ThriftCall<?> call) {
        this.owner = owner;
        this.key = key;
        this.call = call;
    }

    public static Callable<Object> of(RequestServiceBase owner, String key, ThriftCall<?> call) {
        return new CallableRequest(owner, key, call);
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public Object call() throws Exception {
        return owner.callRequest(key, call);
    }
}
