/*
 * The base for FutureCallback users that only want to handle success: on failure it prints the
 * stack trace and logs the message to DebugLog.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.google.common.util.concurrent.FutureCallback;
import com.jalromex.popjam.utils.DebugLog;

public abstract class RequestCallback<T> implements FutureCallback<T> {
    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
        DebugLog.logError("CrashLoggingCallback onFailure " + throwable.getMessage());
    }

    @Override
    public abstract void onSuccess(T result);
}
