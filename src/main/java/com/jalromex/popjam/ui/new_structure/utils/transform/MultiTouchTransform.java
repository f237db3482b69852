package com.jalromex.popjam.ui.new_structure.utils.transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.jalromex.popjam.ui.new_structure.gestures.GestureListener;

/**
 * The position, scale and rotation of one item on the canvas, changed in place by pinch, twist and
 * drag gestures. The item is drawn translated to the position, scaled about that origin and rotated
 * about the centre of its unscaled bounds. The scale stays within the limits given at construction.
 */
public final class MultiTouchTransform implements GestureListener {

    private final float minScale;
    private final float maxScale;
    private float x;
    private float y;
    private float scale = 1.0f;
    private float rotation;
    private int layer;

    public MultiTouchTransform(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        setScale(scale * detector.getScaleFactor());
    }

    @Override
    public void onRotate(RotateGestureDetector detector) {
        rotate(-detector.getRotationDegreesDelta());
    }

    @Override
    public void onDrag(MoveGestureDetector detector) {
        x += detector.getFocusDelta().x;
        y += detector.getFocusDelta().y;
    }

    public Point getPosition() {
        return new Point(Math.round(x), Math.round(y));
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = Math.max(minScale, Math.min(maxScale, scale));
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation % 360f;
    }

    /**
     * Turns the item by the given degrees on top of its present rotation.
     */
    public void rotate(float degrees) {
        setRotation(rotation + degrees);
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public Matrix getMatrix(Rect bounds) {
        return getMatrix(bounds, scale);
    }

    /**
     * As getMatrix(Rect), with the given scale in place of the transform's own.
     */
    public Matrix getMatrix(Rect bounds, float scale) {
        final Matrix matrix = new Matrix();
        matrix.setRotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(x, y);
        return matrix;
    }

    /**
     * The top left corner of the scaled bounds, before rotation.
     */
    public Point getTopLeftPoint(Rect bounds) {
        return new Point(Math.round(x + bounds.left * scale), Math.round(y + bounds.top * scale));
    }

    /**
     * The bottom right corner of the scaled bounds, before rotation.
     */
    public Point getBottomRightPoint(Rect bounds) {
        return new Point(Math.round(x + bounds.right * scale), Math.round(y + bounds.bottom * scale));
    }
}
