/*
 * Builds one smoothed Path from a whole drag and keeps adding to it across drags, since nothing
 * ever resets it. Each move adds a quadratic curve that uses the previous point as control and
 * ends halfway to the new point; lifting the finger adds a straight line to the final point.
 */
package com.jalromex.popjam.ui.new_structure.utils.drawing;

import android.graphics.Path;

import com.jalromex.popjam.ui.new_structure.gestures.PositionListener;

public final class PathDrawer implements PositionListener {

    private final Path path = new Path();
    private float lastX;
    private float lastY;

    /**
     * Returns the live path that later drags keep extending.
     */
    public Path getPath() {
        return path;
    }

    @Override
    public void onDragStart(float pX, float pY) {
        path.moveTo(pX, pY);
        lastX = pX;
        lastY = pY;
    }

    @Override
    public void onDragMove(float pX, float pY) {
        float dx = Math.abs(pX - lastX);
        float dy = Math.abs(pY - lastY);
        if (dx >= 0 || dy >= 0) {
            // Example: from (0,0) to (10,4) the curve ends at (5,2), so the path trails half a
            // step behind the finger until onDragEnd.
            path.quadTo(lastX, lastY, (lastX + pX) / 2, (lastY + pY) / 2);
            lastX = pX;
            lastY = pY;
        }
    }

    @Override
    public void onDragEnd(float pX, float pY) {
        path.lineTo(pX, pY);
    }

}
