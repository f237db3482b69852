/*
 * A ResultCallback that ignores both results and errors, for callers that need no reply.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

public class EmptyResultCallback<T> implements com.jalromex.popjam.server.new_structure.contracts.ResultCallback<T> {
    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(Exception ex) {

    }
}
