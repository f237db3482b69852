/*
 * Gesture callbacks that receive the scale, rotate or move detector itself, so implementers read
 * each gesture's values from it.
 */
package com.jalromex.popjam.ui.new_structure.gestures;

import android.view.ScaleGestureDetector;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;

public interface GestureListener {
    void onScale(ScaleGestureDetector detector);

    void onRotate(RotateGestureDetector detector);

    void onDrag(MoveGestureDetector detector);
}
