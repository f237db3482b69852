/*
 * Callback contract that delivers either a typed result or an exception.
 */
package com.jalromex.popjam.server.new_structure.contracts;

public interface ResultCallback<T> {
    void onSuccess(T value);
    void onError(Exception exception);
}
