package com.jalromex.popjam.ui.new_structure.utils.gestures.collision;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;

/**
 * Hit test for a transformed item: a touch is inside when, mapped back through the item's current
 * transform, it falls within the item's bounds.
 */
public final class CollisionDetection {

    private final MultiTouchTransform transform;
    private final Rect bounds;

    public CollisionDetection(MultiTouchTransform transform, Rect bounds) {
        this.transform = transform;
        this.bounds = bounds;
    }

    public boolean isInside(float x, float y) {
        Matrix inverse = new Matrix();
        if (!transform.getMatrix(bounds).invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return bounds.contains(Math.round(point[0]), Math.round(point[1]));
    }

    public boolean contains(float x, float y) {
        return isInside(x, y);
    }
}
