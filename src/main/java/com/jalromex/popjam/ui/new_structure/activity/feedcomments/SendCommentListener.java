/*
 * String callback that passes each comment it gets to sendComment on the video comments activity,
 * with no changes.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;

final class SendCommentListener implements StringCallback {
    private final FeedItemVideoCommentsActivity activity;

    private SendCommentListener(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    public static StringCallback create(FeedItemVideoCommentsActivity activity) {
        return new SendCommentListener(activity);
    }

    @Override
    public void onResult(String comment) {
        // No check is made here for null or empty text before it goes to the activity.
        activity.sendComment(comment);
    }

}
