/*
 * Boolean listener that passes each value to sendTypedComment on the video comments activity it
 * was created with.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class SendClickListener implements BooleanListener {
    private final FeedItemVideoCommentsActivity activity;

    private SendClickListener(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    public static BooleanListener create(FeedItemVideoCommentsActivity activity) {
        return new SendClickListener(activity);
    }

    @Override
    public void onBoolean(boolean enabled) {
        // The flag is passed on unchanged; the activity decides what true and false mean.
        activity.sendTypedComment(enabled);
    }

}
