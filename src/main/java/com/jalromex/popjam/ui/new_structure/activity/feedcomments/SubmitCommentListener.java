/*
 * Boolean listener that passes each value to onSubmitComment on the comments activity given to
 * create.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class SubmitCommentListener implements BooleanListener {
    private final FeedItemCommentsActivity activity;

    private SubmitCommentListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static BooleanListener create(FeedItemCommentsActivity activity) {
        return new SubmitCommentListener(activity);
    }

    @Override
    public void onBoolean(boolean enabled) {
        // The flag goes on unchanged; both true and false reach the activity.
        activity.onSubmitComment(enabled);
    }

}
