/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it drifts sideways beyond the touch
 * slop, leaving horizontal drags to its children. downX and horizontalSwipe track the current
 * gesture from its down event.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX;
    private int touchSlop;
    private boolean horizontalSwipe;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(ev).getX();
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(ev.getX() - downX);
                // The flag makes later moves pass through after one crossing. With a 16 px slop, a
                // 20 px sideways drift ends interception for the rest of the gesture, whatever the
                // vertical movement.
                if (horizontalSwipe || deltaX > touchSlop) {
                    horizontalSwipe = true;
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
