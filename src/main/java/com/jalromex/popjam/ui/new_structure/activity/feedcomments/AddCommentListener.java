/*
 * String callback that passes each result it gets, unchanged, to addComment on the comments
 * activity it was created with.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;

final class AddCommentListener implements StringCallback {
    private final FeedItemCommentsActivity activity;

    private AddCommentListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static StringCallback create(FeedItemCommentsActivity activity) {
        return new AddCommentListener(activity);
    }

    @Override
    public void onResult(String result) {
        // No null or empty check is made; whatever string arrives goes straight on.
        activity.addComment(result);
    }
}
