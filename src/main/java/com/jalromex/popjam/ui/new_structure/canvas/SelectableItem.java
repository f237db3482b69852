/*
 * Canvas item that can be picked: it hit-tests points, draws a selection mask, moves to front and
 * exposes its transform.
 */
package com.jalromex.popjam.ui.new_structure.canvas;

import android.graphics.Canvas;

import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;

public interface SelectableItem extends CanvasItem {
    void bringToFront();

    MultiTouchTransform getMultiTouchTransform();

    void drawMask(Canvas canvas, float alpha);

    boolean isTouchInside(float x, float y);
}
