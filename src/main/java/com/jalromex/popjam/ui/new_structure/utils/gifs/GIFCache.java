package com.jalromex.popjam.ui.new_structure.utils.gifs;

import android.content.Context;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerGifLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads each animated sticker once per pack and sticker id and hands out the same frames until
 * they are released or the cache is cleared. Stickers of the "Giphy" pack come from Giphy; the
 * others from the sticker packs. A failed load is forgotten, so the next request tries again.
 */
public final class GIFCache {

    private static final GIFCache INSTANCE = new GIFCache();

    private final Map<String, ListenableFuture<GifFrames>> gifs = new HashMap<>();

    private GIFCache() {
    }

    public static GIFCache getGifCache() {
        return INSTANCE;
    }

    public synchronized ListenableFuture<GifFrames> loadGif(Context context, String packName, String stickerId) {
        final String key = packName + "/" + stickerId;
        ListenableFuture<GifFrames> gif = gifs.get(key);
        if (gif == null || isReleased(gif)) {
            gif = load(context.getApplicationContext(), packName, stickerId);
            gifs.put(key, gif);
            final ListenableFuture<GifFrames> loading = gif;
            Futures.addCallback(gif, new FutureCallback<GifFrames>() {
                @Override
                public void onSuccess(GifFrames result) {
                }

                @Override
                public void onFailure(Throwable t) {
                    forget(key, loading);
                }
            }, MoreExecutors.directExecutor());
        }
        return gif;
    }

    public synchronized void clear() {
        gifs.clear();
    }

    private synchronized void forget(String key, ListenableFuture<GifFrames> gif) {
        if (gifs.get(key) == gif) {
            gifs.remove(key);
        }
    }

    private static ListenableFuture<GifFrames> load(Context context, String packName, String stickerId) {
        final StickerGifLoader loader = new StickerGifLoader(context, packName, stickerId);
        if ("Giphy".equals(packName)) {
            try {
                return loader.downloadGif();
            } catch (IOException e) {
                return Futures.immediateFailedFuture(e);
            }
        }
        return loader.loadGif();
    }

    private static boolean isReleased(ListenableFuture<GifFrames> gif) {
        if (!gif.isDone() || gif.isCancelled()) {
            return false;
        }
        try {
            return Futures.getDone(gif).isReleased();
        } catch (Exception e) {
            return false;
        }
    }
}
