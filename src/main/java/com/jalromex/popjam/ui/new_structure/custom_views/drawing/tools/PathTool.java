package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.utils.drawing.PathDrawer;
import com.jalromex.popjam.ui.new_structure.utils.drawing.TouchDispatcher;
import com.jalromex.utils.ui.DimensionUtils;

/**
 * Allows the user to create a path on the canvas
 *
 * You can also set the thickness, colour, and symmetry count of the path.
 * Symmetry duplicates the path around the centre of the canvas to achieve its effect.
 */
public class PathTool implements Decal {

    private final Context context;
    private final Paint paint = new Paint();
    private final PathDrawer pathDrawer = new PathDrawer();
    private final float size;
    private final Matrix transformMatrix = new Matrix();
    /**
     * Number of rotated copies drawn around the canvas centre; 1 draws the path once. With 0 or
     * less, the loops run zero times and nothing is drawn.
     */
    private int symmetryCount = 1;
    private final float opacity;

    /**
     * Constructor
     * @param context context
     * @param color color
     * @param size size
     * @param symmetryCount symmetryCount
     */
    public PathTool(Context context, int color, float size, int symmetryCount, float opacity) {
        this.context = context;

        // Opacity from 0 to 1 maps to alpha by floor, so 0.5 gives 127. The alpha of the passed
        // colour is discarded.
        int newColor = Color.argb((int) Math.floor(255*opacity), Color.red(color), Color.green(color), Color.blue(color));

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(newColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.size = size;
        paint.setStrokeWidth(DimensionUtils.dpToPx(size, context));
        this.symmetryCount = symmetryCount;
        this.opacity = opacity;
    }

    /**
     * Private Constructor for creating a duplicate
     * @param other PathTool to duplicate
     */
    private PathTool(PathTool other) {
        // Copies colour, stroke width, size, symmetry and opacity, but not the drawn path, which
        // starts empty.
        context = other.context;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(other.paint.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        size = other.size;
        paint.setStrokeWidth(other.paint.getStrokeWidth());
        symmetryCount = other.getSymmetryCount();
        opacity = other.getOpacity();
    }

    /**
     * Private Constructor for creating a scaled up/down PathTool from a previous PathTool
     * @param other PathTool to scale
     * @param newSize size to scale to
     */
    private PathTool(PathTool other, int newSize) {
        // The stroke width is recomputed from the new dp size; the path starts empty.
        context = other.context;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(other.paint.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        size = newSize;
        paint.setStrokeWidth(DimensionUtils.dpToPx(size, context));
        symmetryCount = other.getSymmetryCount();
        opacity = other.getOpacity();
    }

    /**
     * Private Constructor for creating a scaled up/down PathTool from a previous PathTool
     * @param other PathTool to scale
     * @param newAlpha opacity to scale to as a float
     */
    private PathTool(PathTool other, float newAlpha) {
        // The argument becomes the new opacity by the same floor mapping. RGB and size are kept.
        context = other.context;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.argb((int) Math.floor(255 * newAlpha), Color.red(other.paint.getColor()), Color.green(other.paint.getColor()), Color.blue(other.paint.getColor())));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        size = other.getSize();
        paint.setStrokeWidth(DimensionUtils.dpToPx(size, context));
        symmetryCount = other.getSymmetryCount();
        opacity = newAlpha;
    }

    public float getOpacity() {
        return opacity;
    }

    public final float getSize() {
        return size;
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        Path path = pathDrawer.getPath();
        // For example, 4 copies give 90° steps, drawn at 0°, 90°, 180° and 270° about the canvas
        // centre.
        float rotationAngle = 360f / symmetryCount;

        Matrix transform;
        // A single copy uses transformMatrix, which the shown code never changes, so the path is
        // drawn unrotated. Several copies share one matrix, which setRotate overwrites on every
        // pass.
        if (symmetryCount == 1) transform = transformMatrix;
        else transform = new Matrix();

        for (int index = 0; index < symmetryCount; index++) {

            // Each pass rotates a fresh copy, so the stored path is never rotated cumulatively.
            Path transformedPath = new Path(path);

            if (symmetryCount > 1) {
                transform.setRotate(
                        index * rotationAngle,
                        canvas.getWidth()/2,
                        canvas.getHeight()/2
                );
            }

            transformedPath.transform(transform, transformedPath);
            canvas.drawPath(transformedPath, paint);
        }
    }

    @Override
    public void draw(Canvas canvas, float scaleFactor) {

        Path path = new Path();
        float rotationAngle = 360f / symmetryCount;

        Paint scalePaint = new Paint(paint);
        for (int index = 0; index < symmetryCount; index++) {
            Matrix matrix = new Matrix();
            // preScale then postRotate means points are scaled first and then rotated about the
            // centre of the target canvas.
            matrix.preScale(scaleFactor, scaleFactor);
            matrix.postRotate(index * rotationAngle, canvas.getWidth()/2, canvas.getHeight()/2);
            // Each pass overwrites the same output path after the previous copy has been drawn.
            pathDrawer.getPath().transform(matrix, path);

            scalePaint.setStrokeWidth(paint.getStrokeWidth() * scaleFactor);
            canvas.drawPath(path, scalePaint);
        }



    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        return TouchDispatcher.dispatch(event, pathDrawer);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            unGreyOut();
        } else {
            greyOut();
        }
    }

    private void greyOut() {
        // Greying out sets alpha to 100; enabling restores the alpha derived from opacity.
        paint.setAlpha(100);
    }

    private void unGreyOut() {
        paint.setAlpha((int) Math.floor(255 * opacity));
    }

    @Override
    public final Decal duplicate() {
        return new PathTool(this);
    }

    @Override
    public final Decal withSize(float size) {
        // Fractional sizes are truncated, so 12.7 becomes 12.
        return new PathTool(this, (int) size);
    }

    @Override
    public final Decal withOpacity(float alpha) {
        // The argument becomes the copy's opacity.
        return new PathTool(this, alpha);
    }

    @Override
    public void release() {
        pathDrawer.getPath().close();
        pathDrawer.getPath().reset();
    }

    @Override
    public void setSymmetryCount(int count) {
        // Changes the symmetry count; getHistoryLimit() still returns -1 regardless.
        symmetryCount = count;
    }

    @Override
    public int getHistoryLimit() {
        return -1;
    }

    public int getSymmetryCount() {
        return symmetryCount;
    }

    @Override
    public String getLabel() {
        return "Path Tool";
    }
}
