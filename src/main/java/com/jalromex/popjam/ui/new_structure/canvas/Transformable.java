package com.jalromex.popjam.ui.new_structure.canvas;

/**
 * scale and copy return a Transformable, so these calls can be chained.
 */
public interface Transformable extends CanvasItem {
    Transformable scale(float toScale);

    Transformable copy();

    void commit();
}
