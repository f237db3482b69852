/*
 * A ResultCallback that moves both outcomes onto the UI thread through ViewUtils.runOnUiThread, so
 * subclasses can touch views from handleSuccess and handleError. The public entry points are
 * final, so the thread hop cannot be skipped by overriding them.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.utils.ViewUtils;

public class UiThreadResultCallback<T> implements com.jalromex.popjam.server.new_structure.contracts.ResultCallback<T> {

    @Override
    public final void onSuccess(final T result) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleSuccess(result);
            }
        });
    }

    @Override
    public final void onError(final Exception exception) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleError(exception);
            }
        });
    }

    /**
     * Does nothing by default. Subclasses override this and handleError to handle only the
     * outcomes they care about.
     */
    protected void handleSuccess(T result) {

    }

    protected void handleError(Exception exception) {

    }
}
