/*
 * Lazily holds one set of reusable drawing canvases for creation screens. The set has two fixed
 * 608x608 square canvases, built up front, and two sized canvases that are rebuilt only when a
 * caller asks for different dimensions. get() creates the set on first use, and creating it also
 * empties the GIF cache and the shared memory cache. clear() recycles every canvas and drops the
 * set, so the next get() builds a fresh one. Each enum constant keeps its own set.
 */
package com.jalromex.popjam.utils.singletons;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.utils.BitmapCanvas;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GIFCache;

public enum BitmapCache {
    INSTANCE,
    Glide;

    /**
     * Absent until the first get(), and absent again after clear().
     */
    Optional<CreationBitmaps> creationBitmaps = Optional.absent();

    public CreationBitmaps get() {
        // The supplier runs only while the set is absent, and it stores the new set before
        // returning it, so later calls reuse the same instance.
        return creationBitmaps.or(() -> {
            creationBitmaps = Optional.of(new CreationBitmaps());
            return creationBitmaps.get();

        });
    }

    public void clear() {
        if (creationBitmaps.isPresent()) {
            creationBitmaps.get().recycle();
            creationBitmaps = Optional.absent();
        }
    }

    public static class CreationBitmaps {
        public final BitmapCanvas squareBitmap;
        public final BitmapCanvas squareBitmapAlt;
        private BitmapCanvas primaryBitmap;
        private BitmapCanvas secondaryBitmap;

        CreationBitmaps() {
            squareBitmap = new BitmapCanvas(608, 608);
            squareBitmapAlt = new BitmapCanvas(608, 608);
            GIFCache.getGifCache().clear();
            MCCache.INSTANCE.memoryCache.clear();

        }

        private void recycle() {
            if (squareBitmap != null) {
                squareBitmap.recycle();
            }
            if (squareBitmapAlt != null) {
                squareBitmapAlt.recycle();
            }

            if (primaryBitmap != null) {
                primaryBitmap.recycle();
            }
            if (secondaryBitmap != null) {
                secondaryBitmap.recycle();
            }
        }

        public BitmapCanvas getSizedBitmap(int width, int height) {
            if (primaryBitmap == null) {
                primaryBitmap = new BitmapCanvas(width, height);

            } else if (primaryBitmap.bitmap.getWidth() != width || primaryBitmap.bitmap.getHeight() != height) {
                primaryBitmap.recycle();
                primaryBitmap = new BitmapCanvas(width, height);

            }
            return primaryBitmap;
        }

        public BitmapCanvas getSecondarySizedBitmap(int width, int height) {
            if (secondaryBitmap == null) {
                secondaryBitmap = new BitmapCanvas(width, height);

            } else if (secondaryBitmap.bitmap.getWidth() != width || secondaryBitmap.bitmap.getHeight() != height) {
                secondaryBitmap.recycle();
                secondaryBitmap = new BitmapCanvas(width, height);

            }
            return secondaryBitmap;
        }

    }
}
