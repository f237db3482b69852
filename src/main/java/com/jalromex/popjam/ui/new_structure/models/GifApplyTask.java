/*
 * Runnable that holds a GifLoadCallback, a view and the loaded frames, so that applyGif can be
 * posted and run later with those arguments fixed. GifLoadCallback.onGifLoaded builds it through
 * create and hands it to ViewUtils.runOnUiThread.
 */
package com.jalromex.popjam.ui.new_structure.models;

import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;

final class GifApplyTask implements Runnable {
    private final GifLoadCallback callback;
    private final AnimatedStickersView view;
    private final GifFrames gif;

    private GifApplyTask(final GifLoadCallback callback, final AnimatedStickersView view, final GifFrames gif) {
        this.callback = callback;
        this.view = view;
        this.gif = gif;
    }

    public static Runnable create(final GifLoadCallback callback, final AnimatedStickersView view, final GifFrames gif) {
        return new GifApplyTask(callback, view, gif);
    }

    @Override
    public void run() {
        callback.applyGif(view, gif);
    }
}
