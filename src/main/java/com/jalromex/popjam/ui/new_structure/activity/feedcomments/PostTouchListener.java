/*
 * Touch listener set on the header post's pager that hands each event to the header controller's
 * handleTouch.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.view.MotionEvent;
import android.view.View;

final class PostTouchListener implements View.OnTouchListener {
    private final FeedPostHeaderController controller;

    private PostTouchListener(FeedPostHeaderController controller) {
        this.controller = controller;
    }

    public static View.OnTouchListener create(FeedPostHeaderController controller) {
        return new PostTouchListener(controller);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // handleTouch returns false, so this never consumes the event and the pager still gets it.
        return controller.handleTouch(view, motionEvent);
    }
}
