package com.jalromex.popjam.ui.new_structure.canvas;

/**
 * withSize and copy return a Transformable, so these calls can be chained.
 */
public interface Transformable extends CanvasItem {
    Transformable withSize(float size);

    Transformable copy();

    void commit();
}
