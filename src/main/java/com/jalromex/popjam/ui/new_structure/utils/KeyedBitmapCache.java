/*
 * Keeps a bitmap in the shared BitmapStore singleton under a random UUID key and hands that key
 * back for later lookup with loadBitmap.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.graphics.Bitmap;

import java.util.UUID;

/**
 * Stores {@link Bitmap}s under a generated key.
 * Use: saveBitmap() and loadBitmap()
 */
public final class KeyedBitmapCache {

    public static String saveBitmap(Bitmap bm) {
        String key = UUID.randomUUID().toString();
        BitmapStore store = BitmapStore.getInstance();
        // Each save clears the store before adding its own entry.
        store.clear();
        store.put(key, bm);
        return key;
    }

    public static Bitmap loadBitmap(String key) {
        BitmapStore store = BitmapStore.getInstance();
        return store.get(key);
    }


}
