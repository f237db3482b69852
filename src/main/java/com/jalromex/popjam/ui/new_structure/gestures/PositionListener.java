/*
 * Callbacks for a drag's start, move and end coordinates.
 */
package com.jalromex.popjam.ui.new_structure.gestures;

public interface PositionListener {
    void onDragStart(float x, float y);

    void onDragMove(float x, float y);

    void onDragEnd(float x, float y);
}
