package com.jalromex.popjam.ui.new_structure.utils.gestures.collision;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;

/**
 * Hit test of an item's bounds under its transform. The transform is read at each test, so the
 * test follows every move, scale and rotation.
 */
public final class CollisionDetection {

    private final MultiTouchTransform transform;
    private final Rect bounds;

    public CollisionDetection(MultiTouchTransform transform, Rect bounds) {
        this.transform = transform;
        this.bounds = bounds;
    }

    /**
     * Maps the point back into the untransformed bounds and tests it there.
     */
    public boolean isInside(float x, float y) {
        final Matrix inverse = new Matrix();
        if (!transform.getMatrix(bounds).invert(inverse)) {
            return false;
        }
        final float[] point = {x, y};
        inverse.mapPoints(point);
        return bounds.contains((int) point[0], (int) point[1]);
    }
}
