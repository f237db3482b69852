/*
 * Paints finger strokes onto a square ARGB bitmap that the painter owns, taking drag positions
 * through PositionListener. Each move draws only the newest short segment, repeated around the
 * canvas centre once per symmetry step. The colour is fixed in saturation and value while the hue
 * steps forward on each cycleColor call made during a drag. Callers show getBitmap with
 * getBitmapPaint; reset swaps in a new bitmap, so a bitmap obtained earlier no longer receives
 * strokes.
 */
package com.jalromex.popjam.ui.new_structure.utils.drawing;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.common.base.Preconditions;
import com.jalromex.popjam.ui.new_structure.gestures.PositionListener;

/**
 * Draws brush strokes onto a bitmap-backed canvas
 */
public final class BrushPainter implements PositionListener {
    private Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    private Paint paint;
    private final float strokeWidth;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;
    private boolean drawing;
    /**
     * Saturation and value stay at 1; only index 0 changes, and it is copied from hue before each
     * colour is computed.
     */
    private float[] hsv = { 0.0f, 1f, 1f };
    private float hue;
    private int symmetryCount = 1;

    public BrushPainter(float pStrokeWidth, float pStartingHue, int pCanvasWidthHeight, int pSymmetry) {
        // A size of zero or less throws IllegalArgumentException before any bitmap is allocated.
        Preconditions.checkArgument(pCanvasWidthHeight > 0, "pCanvasWidthHeight cannot be 0");
        bitmap = Bitmap.createBitmap(pCanvasWidthHeight, pCanvasWidthHeight, Bitmap.Config.ARGB_8888);

        hsv[0] = pStartingHue;
        hue = hsv[0];
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        canvas = new Canvas(bitmap);
        strokeWidth = pStrokeWidth;
        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(computeColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The corner radius equals the stroke width, which rounds joins between the short curve
        // pieces.
        paint.setPathEffect(new CornerPathEffect(strokeWidth));
        paint.setStrokeWidth(strokeWidth);

        this.symmetryCount = pSymmetry;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Paint getBitmapPaint() {
        return bitmapPaint;
    }

    public Path getPath() {
        return path;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getHue() {
        return hue;
    }

    /**
     * Has an effect only between onDragStart and onDragEnd; each call adds 1.5 degrees, and a hue
     * going past 360, such as 359.5 to 361, wraps to 0.
     */
    public void cycleColor() {
        if (drawing) {
            hue += 1.5f;
            hsv[0] = hue;
            if (hsv[0] > 360) {
                hsv[0] = 0;
                hue = hsv[0];
            }
            paint.setColor(computeColor());
        }
    }

    private int computeColor() {
        hsv[0] = hue;
        return Color.HSVToColor(hsv);
    }

    @Override
    public void onDragStart(float pX, float pY) {
        drawing = true;
        path.moveTo(pX, pY);
        lastX = pX;
        lastY = pY;
    }

    @Override
    public void onDragMove(float pX, float pY) {
        float dx = Math.abs(pX - lastX);
        float dy = Math.abs(pY - lastY);
        float rot = 360 / (float) symmetryCount;
        Matrix m = new Matrix();

        // Clearing first makes each call draw only the piece between the previous and the current
        // point onto the bitmap.
        path.reset();
        path.moveTo(pX, pY);
        if (dx >= 0 || dy >= 0) {
            paint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
            // The two curves run out to the midpoint and back to the previous point, so the piece
            // lies between the new and old touch points.
            path.quadTo(lastX, lastY, (lastX + pX) / 2, (lastY + pY) / 2);
            path.quadTo((lastX + pX) / 2, (lastY + pY) / 2, lastX, lastY);
            // Rotating a copy leaves path unchanged for onDragEnd.
            Path base = new Path(path);
            // Each pass rotates the copy by a further 360/count degrees about the integer centre,
            // so with a count of 4 copies appear at 90, 180, 270 and 360 degrees; a count of 0
            // gives an infinite angle and the loop draws nothing.
            for (int n = 0; n < symmetryCount; n++) {
                m.setRotate(rot, canvas.getWidth() / 2, canvas.getHeight() / 2);
                base.transform(m, base);
                canvas.drawPath(base, paint);
            }

            lastX = pX;
            lastY = pY;
        }
    }

    /**
     * Draws the last move's piece once more without symmetry copies, plus a line to the last
     * recorded point; the end position passed in is not used.
     */
    @Override
    public void onDragEnd(float pX, float pY) {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
        path.reset();
        drawing = false;
    }

    /**
     * Keeps the current size, paints and hue and discards everything drawn so far.
     */
    public void reset() {
        drawing = false;
        path.lineTo(0, 0);
        path.reset();
        bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        path = new Path();
    }

    /**
     * Takes effect on the next onDragMove.
     */
    public void setSymmetryCount(int pSymmetryCount) {
        this.symmetryCount = pSymmetryCount;
    }
}
