package com.jalromex.popjam.ui.new_structure.gestures;

import android.view.ScaleGestureDetector;

import com.a.a.a.c;

/**
 * Has one callback for each gesture kind: scale, rotate and drag.
 */
public interface GestureListener {
    void onScale(ScaleGestureDetector detector);

    void onRotate(com.a.a.a.b detector);

    void onDrag(c detector);
}
