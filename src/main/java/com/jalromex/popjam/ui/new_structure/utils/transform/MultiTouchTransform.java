package com.jalromex.popjam.ui.new_structure.utils.transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.jalromex.popjam.ui.new_structure.gestures.GestureListener;

/**
 * Where a canvas item sits: the position of its top-left corner, its scale about that corner
 * (kept between the given limits) and its rotation in degrees about the centre of its unscaled
 * bounds. Pinch, twist and drag gestures change it in place; the draw order of the tools is
 * translate, scale, rotate.
 */
public final class MultiTouchTransform implements GestureListener {

    private final float minScale;
    private final float maxScale;
    private final PointF position = new PointF();
    private float scale = 1f;
    private float rotation = 0f;

    public MultiTouchTransform(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    public PointF getPosition() {
        return position;
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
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

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void rotate(float degrees) {
        rotation += degrees;
    }

    /**
     * Moves the item layer pixels right and down, so items added on top of each other stay apart.
     */
    public void setLayer(int layer) {
        position.offset(layer, layer);
    }

    public Matrix getMatrix(Rect bounds) {
        return getMatrix(bounds, scale);
    }

    /**
     * The same transform drawn at another scale, e.g. while an item is briefly enlarged.
     */
    public Matrix getMatrix(Rect bounds, float drawScale) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, bounds.centerX(), bounds.centerY());
        matrix.postScale(drawScale, drawScale);
        matrix.postTranslate(position.x, position.y);
        return matrix;
    }

    /**
     * The top-left corner of the box the transformed bounds take up on the canvas.
     */
    public Point getTopLeft(Rect bounds) {
        RectF box = mapBounds(bounds);
        return new Point(Math.round(box.left), Math.round(box.top));
    }

    public Point getBottomRight(Rect bounds) {
        RectF box = mapBounds(bounds);
        return new Point(Math.round(box.right), Math.round(box.bottom));
    }

    public Point getTopLeftPoint(Rect bounds) {
        return getTopLeft(bounds);
    }

    public Point getBottomRightPoint(Rect bounds) {
        return getBottomRight(bounds);
    }

    private RectF mapBounds(Rect bounds) {
        RectF box = new RectF(bounds);
        getMatrix(bounds).mapRect(box);
        return box;
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        setScale(scale * detector.getScaleFactor());
    }

    @Override
    public void onRotate(RotateGestureDetector detector) {
        rotation -= detector.getRotationDegreesDelta();
    }

    @Override
    public void onDrag(MoveGestureDetector detector) {
        PointF delta = detector.getFocusDelta();
        position.offset(delta.x, delta.y);
    }
}
