/*
 * Click listener that opens the create screen on the video comments activity, passing on the view
 * that was clicked.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.view.View;

final class RainbowClickListener implements View.OnClickListener {
    private final FeedItemVideoCommentsActivity activity;

    private RainbowClickListener(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeedItemVideoCommentsActivity activity) {
        return new RainbowClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the only value passed; no other state is kept here.
        activity.openCreateScreen(view);
    }

}
