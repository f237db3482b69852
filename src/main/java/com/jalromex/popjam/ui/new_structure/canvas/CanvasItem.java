/*
 * Contract for items drawn on a canvas, with or without alpha, that can be enabled and handle
 * touch.
 */
package com.jalromex.popjam.ui.new_structure.canvas;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface CanvasItem {
    void setEnabled(boolean enabled);

    void draw(Canvas canvas);

    void draw(Canvas canvas, float alpha);

    boolean onTouch(MotionEvent event);
}
