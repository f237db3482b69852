/*
 * Allocates a w×h ARGB_8888 bitmap together with a Canvas that draws into it; recycle() frees the
 * bitmap once, a second call does nothing, and the canvas must not be used afterwards.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Holder for a {@link Bitmap} and its {@link Canvas}.
 */
public final class BitmapCanvas {

    public final Bitmap bitmap;
    public final Canvas canvas;

    public BitmapCanvas(int w, int h) {
        this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);
    }

    public void recycle() {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
