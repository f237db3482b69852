package com.jalromex.popjam.ui.new_structure.utils.gifs;

import android.content.Context;
import android.graphics.Typeface;

import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets by file name (for example "fonts/TitilliumWeb-Bold.ttf")
 * and keeps each one, so a font file is read once per process. The callback may be null, which
 * only warms the cache.
 */
public enum TypefaceCache {
    INSTANCE;

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public void load(Context context, String fontName, ResultCallback<Typeface> callback) {
        final Typeface typeface;
        try {
            typeface = get(context, fontName);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(typeface);
        }
    }

    private synchronized Typeface get(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
