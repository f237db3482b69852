package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.utils.BitmapCanvas;
import com.jalromex.popjam.utils.singletons.BitmapCache;

/**
 * A stack of {@link CanvasItem CanvasItems} that draws all of the items to
 * an intermediary bufferedBitmapCanvas, and then draws this bitmap to the canvas onto which this layer
 * is being drawn. All operations are delegated down to the underlying
 * CanvasItems, with the exception of draw which will do the intermediary work
 * described above.
 */
public final class BufferedLayerStack<T extends CanvasItem> extends LayerStack<T> {
    private final Paint paint = new Paint(Paint.DITHER_FLAG);

    @Override
    public void draw(Canvas canvas) {
        // The buffer matches the target canvas size and comes from a shared cache. It is cleared
        // first so pixels from an earlier use don't show through.
        final BitmapCanvas bufferedBitmapCanvas = BitmapCache.INSTANCE.get().getSizedBitmap(
                canvas.getWidth(), canvas.getHeight());

        bufferedBitmapCanvas.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.draw(bufferedBitmapCanvas.canvas);

        // All child items are composited in one draw at the origin with a dithering paint.
        canvas.drawBitmap(bufferedBitmapCanvas.bitmap, 0f, 0f, paint);

    }

    @Override
    public void draw(Canvas canvas, float ratio) {
        final BitmapCanvas bufferedBitmapCanvas = BitmapCache.INSTANCE.get().getSizedBitmap(
                canvas.getWidth(), canvas.getHeight());

        bufferedBitmapCanvas.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.draw(bufferedBitmapCanvas.canvas, ratio);

        canvas.drawBitmap(bufferedBitmapCanvas.bitmap, 0f, 0f, paint);
    }
}
