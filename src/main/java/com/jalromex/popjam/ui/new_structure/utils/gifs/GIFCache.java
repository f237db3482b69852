/*
 * Keys each load as pack name, a slash and sticker id, for example "Giphy/abc", in an
 * access-ordered map guarded by its own lock. A miss starts one load and stores its future before
 * the lock is released, so concurrent callers for the same key share it. The map holds pending and
 * finished loads alike, and beyond the limit the least recently requested one is dropped. clear()
 * empties the map under the same lock.
 */
package com.jalromex.popjam.ui.new_structure.utils.gifs;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerGifLoader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Decoded sticker GIFs by pack and sticker id, so a GIF is fetched and decoded once. Each caller
 * gets its own player over the shared frames. Stickers of the "Giphy" pack are fetched by their
 * Giphy id; the others from their sticker pack. A failed load is not kept.
 */
public final class GIFCache {

    /**
     * Once a put brings the size to 21, the least recently used entry is evicted.
     */
    private static final int MAX_ENTRIES = 20;
    private static final GIFCache INSTANCE = new GIFCache();

    /**
     * The true access-order flag makes get() move a key to the end, so eviction removes the least
     * recently requested entry rather than the first inserted.
     */
    private final Map<String, ListenableFuture<GifFrames>> cache =
            new LinkedHashMap<String, ListenableFuture<GifFrames>>(MAX_ENTRIES, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, ListenableFuture<GifFrames>> eldest) {
                    // Checked after each put, so one put evicts at most one entry.
                    return size() > MAX_ENTRIES;
                }
            };

    public static GIFCache getGifCache() {
        return INSTANCE;
    }

    public ListenableFuture<GifFrames> loadGif(final Context context, final String packName, final String stickerId) {
        final String key = packName + "/" + stickerId;
        ListenableFuture<GifFrames> future;
        synchronized (cache) {
            future = cache.get(key);
            if (future == null) {
                // The load receives the application context rather than the caller's context.
                future = load(context.getApplicationContext(), packName, stickerId);
                cache.put(key, future);
                final ListenableFuture<GifFrames> loading = future;
                Futures.addCallback(loading, new FutureCallback<GifFrames>() {
                    @Override
                    public void onSuccess(GifFrames result) {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        synchronized (cache) {
                            // Identity check: if the key was evicted or cleared and loaded again,
                            // this old failure must not remove the newer future.
                            if (cache.get(key) == loading) {
                                cache.remove(key);
                            }
                        }
                    }
                }, MoreExecutors.directExecutor());
            }
        }
        // Every caller, the first included, gets a copy with its own start time and alpha; the
        // cached frames are never handed out directly, and a failure passes through unchanged.
        return Futures.transform(future, new Function<GifFrames, GifFrames>() {
            @Override
            public GifFrames apply(GifFrames frames) {
                return frames.copy();
            }
        }, MoreExecutors.directExecutor());
    }

    private static ListenableFuture<GifFrames> load(Context context, String packName, String stickerId) {
        final StickerGifLoader loader = new StickerGifLoader(context, packName, stickerId);
        if ("Giphy".equals(packName)) {
            try {
                return loader.downloadGif();
            } catch (IOException e) {
                // A synchronous IOException becomes a failed future, so callers and the removal
                // callback handle it like an asynchronous failure.
                return Futures.immediateFailedFuture(e);
            }
        }
        return loader.loadGif();
    }

    /**
     * Pending loads keep running; their failure callbacks then find no matching entry.
     */
    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
