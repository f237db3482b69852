/*
 * Touch listener that sends touches on the video comments input to onInputTouch on the video
 * comments activity and returns its result.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.view.MotionEvent;
import android.view.View;

final class VideoInputTouchListener implements View.OnTouchListener {
    private final FeedItemVideoCommentsActivity activity;

    private VideoInputTouchListener(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(FeedItemVideoCommentsActivity activity) {
        return new VideoInputTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true from the activity consumes the touch, so no later handler sees it.
        return activity.onInputTouch(view, motionEvent);
    }

}
