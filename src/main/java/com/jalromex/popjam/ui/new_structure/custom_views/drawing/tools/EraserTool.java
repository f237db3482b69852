package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.canvas.Transformable;
import com.jalromex.popjam.ui.new_structure.utils.drawing.PathDrawer;
import com.jalromex.popjam.ui.new_structure.utils.drawing.TouchDispatcher;
import com.jalromex.utils.ui.DimensionUtils;

/**
 * Erases part of the jammit by using DST_ATOP composition mode.
 */
public final class EraserTool implements Transformable {

    private final Context context;
    private final Paint paint = new Paint();
    private final PathDrawer pathDrawer = new PathDrawer();
    private final float size;

    /**
     * Constructor
     * @param context context
     * @param size size
     */
    public EraserTool(Context context, float size) {
        this.context = context;

        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is given in dp and converted to pixels. The raw dp size is kept so that copy()
        // and withSize() can rebuild from it.
        paint.setStrokeWidth(DimensionUtils.dpToPx(size, context));
        this.size = size;

        // With DST_ATOP, the destination alpha becomes the source alpha. A source alpha of 0
        // therefore leaves stroked pixels fully transparent, and the white colour has no visible
        // effect.
        paint.setColor(Color.WHITE);
        paint.setAlpha(0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // This tool is never greyed out
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(pathDrawer.getPath(), paint);
    }

    @Override
    public void draw(Canvas canvas, float scaleFactor) {

        // Works on copies of the path and paint, so the live stroke is untouched. A 20px stroke at
        // factor 0.5 draws as 10px.
        Path path = new Path();
        Matrix matrix = new Matrix();
        Paint scalePaint = new Paint(paint);

        matrix.setScale(scaleFactor, scaleFactor);
        pathDrawer.getPath().transform(matrix, path);

        scalePaint.setStrokeWidth(paint.getStrokeWidth() * scaleFactor);
        canvas.drawPath(path, scalePaint);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return TouchDispatcher.dispatch(event, pathDrawer);
    }

    @Override
    public Transformable copy() {
        // Returns a fresh eraser with the same dp size but an empty path; withSize() does the same
        // with the new size.
        return new EraserTool(context, size);
    }

    @Override
    public Transformable withSize(float newSize) {
        return new EraserTool(context, newSize);
    }

    @Override
    public void commit() {
        // Empties the path so the next stroke starts fresh.
        pathDrawer.getPath().close();
        pathDrawer.getPath().reset();
    }

    public float getSize() {
        return size;
    }
}
