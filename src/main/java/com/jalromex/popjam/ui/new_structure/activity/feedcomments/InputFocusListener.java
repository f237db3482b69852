/*
 * Boolean listener that passes each focus state on to setInputFocusable on the comments activity
 * it was created with.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class InputFocusListener implements BooleanListener {
    private final FeedItemCommentsActivity activity;

    private InputFocusListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static BooleanListener create(FeedItemCommentsActivity activity) {
        return new InputFocusListener(activity);
    }

    @Override
    public void onBoolean(boolean selected) {
        // The value is passed on unchanged; true and false both go to the activity.
        activity.setInputFocusable(selected);
    }

}
