package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

/**
 * A BooleanListener that forwards the enabled flag unchanged to sendTypedComment on the video
 * comments activity.
 */
final class SendClickListenerFactory implements BooleanListener {
    private final FeedItemVideoCommentsActivity activity;

    private SendClickListenerFactory(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    public static BooleanListener create(FeedItemVideoCommentsActivity activity) {
        return new SendClickListenerFactory(activity);
    }

    @Override
    public void onBoolean(boolean enabled) {
        activity.sendTypedComment(enabled);
    }

}
