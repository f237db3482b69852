/*
 * Sends each touch event through scale, move and rotate detectors and passes their results on to a
 * GestureListener. The listener given with the latest event replaces the stored one, so callbacks
 * always reach the most recent caller. The three inner listener classes turn detector callbacks
 * into calls to the notify methods, which do nothing while no event has yet been dispatched. Every
 * detector sees every event in the same fixed order.
 */
package com.jalromex.popjam.ui.new_structure.utils.drawing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.gestures.GestureListener;

public final class GestureHandler {

    private final ScaleGestureDetector scaleDetector;
    private final MoveGestureDetector moveDetector;
    private final RotateGestureDetector rotateDetector;
    private Optional<GestureListener> listener = Optional.absent();

    public GestureHandler(Context pContext) {
        this.scaleDetector = new ScaleGestureDetector(pContext, new ScaleListener());
        this.moveDetector = new MoveGestureDetector(pContext, new MoveListener());
        this.rotateDetector = new RotateGestureDetector(pContext, new RotateListener());
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture.
     */
    public boolean dispatchTouchEvent(MotionEvent pMotionEvent, GestureListener pListener) {
        this.listener = Optional.of(pListener);
        scaleDetector.onTouchEvent(pMotionEvent);
        moveDetector.onTouchEvent(pMotionEvent);
        rotateDetector.onTouchEvent(pMotionEvent);
        return true;
    }

    private void notifyMove(MoveGestureDetector pDetector) {
        if (listener.isPresent()) {
            listener.get().onDrag(pDetector);
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector pDetector) {
            notifyRotate(pDetector);
            return true;
        }

    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector pDragDetector) {
            notifyMove(pDragDetector);
            return true;
        }

    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Returning true makes ScaleGestureDetector take the current span as the new base, so each
         * scale factor covers only the change since the last callback.
         */
        @Override
        public boolean onScale(ScaleGestureDetector pScaleDetector) {
            notifyScale(pScaleDetector);
            return true;
        }

    }

    private void notifyScale(ScaleGestureDetector pDetector) {
        if (listener.isPresent()) {
            listener.get().onScale(pDetector);
        }
    }

    private void notifyRotate(RotateGestureDetector pDetector) {
        if (listener.isPresent()) {
            listener.get().onRotate(pDetector);
        }
    }

}
