package com.jalromex.popjam.ui.new_structure.utils.gifs;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The decoded frames of an animated sticker, played as a GIF drawable sized to the GIF itself.
 * Drawing shows the current frame; the animation advances on its own while it plays.
 */
public final class GifFrames {

    private final GifDrawable drawable;

    public GifFrames(File file) throws IOException {
        drawable = new GifDrawable(file);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public float getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public float getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    public int getFirstFrame() {
        return 0;
    }

    public void playFrom(int frame) {
        drawable.seekToFrame(frame);
        drawable.start();
    }

    public void stop() {
        drawable.stop();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Frees the decoded frames; these frames cannot be drawn afterwards.
     */
    public void release() {
        drawable.recycle();
    }

    boolean isReleased() {
        return drawable.isRecycled();
    }
}
