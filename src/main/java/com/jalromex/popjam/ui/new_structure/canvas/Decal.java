package com.jalromex.popjam.ui.new_structure.canvas;

/**
 * withOpacity, withSize and duplicate return a Decal, so these calls can be chained.
 */
public interface Decal extends CanvasItem {
    Decal withOpacity(float opacity);

    Decal withSize(float size);

    String getLabel();

    Decal duplicate();

    void setSymmetryCount(int count);

    int getHistoryLimit();

    void release();
}
