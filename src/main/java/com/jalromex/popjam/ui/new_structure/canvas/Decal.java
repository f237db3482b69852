package com.jalromex.popjam.ui.new_structure.canvas;

/**
 * rotate, scaleTo and duplicate return a Decal, so these calls can be chained.
 */
public interface Decal extends CanvasItem {
    Decal rotate(float toAngle);

    Decal scaleTo(float toScale);

    String getLabel();

    Decal duplicate();

    void setLayer(int layer);

    int getLayer();

    void release();
}
