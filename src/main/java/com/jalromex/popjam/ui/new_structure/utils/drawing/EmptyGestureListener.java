/*
 * A PositionListener whose drag callbacks all do nothing, for callers that must pass a listener
 * but want touches ignored.
 */
package com.jalromex.popjam.ui.new_structure.utils.drawing;

import com.jalromex.popjam.ui.new_structure.gestures.PositionListener;

public class EmptyGestureListener implements PositionListener {

    @Override
    public void onDragStart(float pX, float pY) {
        // Do nothing
    }

    @Override
    public void onDragEnd(float pX, float pY) {
        // Do nothing
    }

    @Override
    public void onDragMove(float pX, float pY) {
        // Do nothing
    }

}
