package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Stand-in for the almeros android-gesture-detectors library's MoveGestureDetector (the library is
 * served by no registry). Only what the app calls: tracks the focus point (the mean of all pointers)
 * and reports how far it moved since the last event. A change in the number of pointers restarts the
 * tracking, so the focus does not jump.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;
    private final PointF focus = new PointF();
    private final PointF focusDelta = new PointF();
    private boolean inProgress;
    private int pointerCount;

    /**
     * The context is not kept here, unlike the library, whose detectors pass it to their base
     * class.
     */
    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event);
                // The gesture begins on the down event itself, while the library calls onMoveBegin
                // only on the first move after the down.
                inProgress = listener.onMoveBegin(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inProgress) {
                    break;
                }
                if (event.getPointerCount() != pointerCount) {
                    start(event);
                    break;
                }
                final float x = meanX(event, -1);
                final float y = meanY(event, -1);
                focusDelta.set(x - focus.x, y - focus.y);
                focus.set(x, y);
                listener.onMove(this);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The focus is taken again from the pointers that stay down.
                final int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                focus.set(meanX(event, skip), meanY(event, skip));
                pointerCount = event.getPointerCount() - (skip >= 0 ? 1 : 0);
                focusDelta.set(0, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    listener.onMoveEnd(this);
                }
                inProgress = false;
                focusDelta.set(0, 0);
                break;
            default:
                break;
        }
        return true;
    }

    private void start(MotionEvent event) {
        focus.set(meanX(event, -1), meanY(event, -1));
        focusDelta.set(0, 0);
        pointerCount = event.getPointerCount();
    }

    private static float meanX(MotionEvent event, int skip) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getX(i);
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    private static float meanY(MotionEvent event, int skip) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getY(i);
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }

    public float getFocusX() {
        return focus.x;
    }

    public float getFocusY() {
        return focus.y;
    }
}
