/*
 * Keeps one shared LRU map from URL strings to bitmaps, created on first request. Because the
 * capacity is one entry, storing a bitmap under a new URL evicts the one held before.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapStore extends LruCache<String, Bitmap> {

    private static BitmapStore instance;

    /**
     * Builds the store on the first call and returns that same object on every later call.
     */
    public static BitmapStore getInstance() {
        if (BitmapStore.instance == null) {
            BitmapStore.instance = new BitmapStore();
        }
        return BitmapStore.instance;
    }

    /**
     * The store holds one bitmap at a time.
     */
    protected BitmapStore() {
        super(1);
    }

    public Bitmap getBitmap(String bitmapUrl) {
        return get(bitmapUrl);
    }

    public void putBitmap(String bitmapUrl, Bitmap bitmap) {
        put(bitmapUrl, bitmap);
    }

    public void clear() {
        evictAll();
    }
}
