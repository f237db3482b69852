package com.jalromex.popjam.ui.new_structure.utils.gifs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The decoded frames of one GIF with their timings, played by the clock: each draw shows the frame
 * due at that moment, looping, until stop() holds the current frame. Copies share the decoded
 * frames but keep their own playback and alpha.
 */
public final class GifFrames {

    /** GIFs that give no delay are shown at 10 frames a second. */
    private static final int DEFAULT_DELAY_MS = 100;

    private List<Bitmap> frames;
    private final int[] delays;
    private final int totalDuration;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private long startTime = SystemClock.uptimeMillis();
    /** The frame held by stop(), or -1 while playing. */
    private int stoppedFrame = -1;

    /**
     * Decodes every frame of the GIF file up front.
     *
     * @throws IOException when the file cannot be read or holds no GIF frames
     */
    public GifFrames(File file) throws IOException {
        final byte[] data = Files.toByteArray(file);
        final GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("Not a GIF: " + file.getPath());
        }
        final GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
                bitmap.recycle();
            }
        });
        decoder.setData(header, data);
        final int count = decoder.getFrameCount();
        final List<Bitmap> decoded = new ArrayList<>(count);
        delays = new int[count];
        int total = 0;
        for (int i = 0; i < count; i++) {
            decoder.advance();
            final Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                throw new IOException("Bad GIF frame " + i + ": " + file.getPath());
            }
            decoded.add(frame);
            delays[i] = decoder.getDelay(i) > 0 ? decoder.getDelay(i) : DEFAULT_DELAY_MS;
            total += delays[i];
        }
        frames = Collections.unmodifiableList(decoded);
        totalDuration = total;
        width = header.getWidth();
        height = header.getHeight();
    }

    private GifFrames(GifFrames source) {
        frames = source.frames;
        delays = source.delays;
        totalDuration = source.totalDuration;
        width = source.width;
        height = source.height;
    }

    /**
     * A new player over the same decoded frames.
     */
    GifFrames copy() {
        return new GifFrames(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFirstFrame() {
        return 0;
    }

    /**
     * Starts playing, looping, from the given frame.
     */
    public void playFrom(int frame) {
        int offset = 0;
        for (int i = 0; i < frame && i < delays.length; i++) {
            offset += delays[i];
        }
        startTime = SystemClock.uptimeMillis() - offset;
        stoppedFrame = -1;
    }

    /**
     * Holds the frame shown now.
     */
    public void stop() {
        stoppedFrame = currentFrame();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Draws the frame due now at the origin, at the GIF's own size.
     */
    public void draw(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }
        canvas.drawBitmap(frames.get(currentFrame()), 0, 0, paint);
    }

    /**
     * A drawable that plays these frames, scaled to its bounds.
     */
    public Drawable getDrawable() {
        return new FramesDrawable();
    }

    /**
     * Stops playback and lets go of the frames; they are freed once no copy holds them.
     */
    public void release() {
        stop();
        frames = Collections.emptyList();
    }

    private int currentFrame() {
        if (stoppedFrame >= 0) {
            return stoppedFrame;
        }
        if (totalDuration <= 0) {
            return 0;
        }
        long time = (SystemClock.uptimeMillis() - startTime) % totalDuration;
        for (int i = 0; i < delays.length; i++) {
            time -= delays[i];
            if (time < 0) {
                return i;
            }
        }
        return delays.length - 1;
    }

    private long delayToNextFrame() {
        final long elapsed = (SystemClock.uptimeMillis() - startTime) % Math.max(1, totalDuration);
        long end = 0;
        for (int delay : delays) {
            end += delay;
            if (end > elapsed) {
                return end - elapsed;
            }
        }
        return DEFAULT_DELAY_MS;
    }

    private final class FramesDrawable extends Drawable implements Runnable {

        @Override
        public void draw(Canvas canvas) {
            if (frames.isEmpty() || width <= 0 || height <= 0) {
                return;
            }
            canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.scale(getBounds().width() / (float) width, getBounds().height() / (float) height);
            GifFrames.this.draw(canvas);
            canvas.restore();
            if (stoppedFrame < 0 && frames.size() > 1) {
                unscheduleSelf(this);
                scheduleSelf(this, SystemClock.uptimeMillis() + delayToNextFrame());
            }
        }

        @Override
        public void run() {
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            GifFrames.this.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
