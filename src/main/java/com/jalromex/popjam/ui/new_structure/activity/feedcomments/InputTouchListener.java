/*
 * Touch listener that sends touches on the comment input to onInputTouch on the comments activity,
 * which decides the outcome.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.view.MotionEvent;
import android.view.View;

final class InputTouchListener implements View.OnTouchListener {
    private final FeedItemCommentsActivity activity;

    private InputTouchListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(FeedItemCommentsActivity activity) {
        return new InputTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The activity's return value is returned as is; true consumes the touch and stops later
        // handling.
        return activity.onInputTouch(view, motionEvent);
    }

}
