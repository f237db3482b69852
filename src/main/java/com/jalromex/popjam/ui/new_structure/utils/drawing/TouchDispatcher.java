/*
 * Turns a MotionEvent into PositionListener calls: down starts a drag, move continues it and up
 * ends it.
 */
package com.jalromex.popjam.ui.new_structure.utils.drawing;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.gestures.PositionListener;

/**
 * Translate motion event movement to listener callback
 * 
 */
public abstract class TouchDispatcher {

    /**
     * Uses the first pointer's coordinates only; other actions such as cancel or extra pointers
     * are ignored, and it always returns true to keep receiving the gesture.
     */
    public static boolean dispatch(MotionEvent pMotionEvent, PositionListener pPositionListener) {
        final float x = pMotionEvent.getX();
        final float y = pMotionEvent.getY();
        final int action = MotionEventCompat.getActionMasked(pMotionEvent);
        switch (action) {
        case MotionEvent.ACTION_DOWN: {
            pPositionListener.onDragStart(x, y);
            break;
        }
        case MotionEvent.ACTION_UP: {
            pPositionListener.onDragEnd(x, y);
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            pPositionListener.onDragMove(x, y);
            break;
        }
        }
        return true;
    }

}
