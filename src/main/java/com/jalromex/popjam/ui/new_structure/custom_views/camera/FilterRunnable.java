/*
 * Wraps one deferred call to CameraPreviewTextureView.applyFilter, holding the target, file name,
 * filter view and callback until run() fires, so the call can go to anything that runs a Runnable.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;

final class FilterRunnable implements Runnable {
    private final CameraPreviewTextureView owner;
    private final String fileName;
    private final FilterView view;
    private final ResultCallback callback;

    private FilterRunnable(CameraPreviewTextureView owner,
                           String fileName,
                           FilterView view,
                           ResultCallback callback) {
        this.owner = owner;
        this.fileName = fileName;
        this.view = view;
        this.callback = callback;
    }

    /**
     * Returns the plain Runnable type, so callers never depend on this class; the four arguments
     * are stored and passed through unchanged.
     */
    public static Runnable create(CameraPreviewTextureView owner,
                                  String fileName,
                                  FilterView view,
                                  ResultCallback callback) {
        return new FilterRunnable(owner, fileName, view, callback);
    }

    @Override public void run() {
        owner.applyFilter(fileName, view, callback);
    }
}
