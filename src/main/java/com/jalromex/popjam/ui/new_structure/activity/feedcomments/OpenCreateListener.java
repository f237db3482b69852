package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.view.View;

/**
 * The fromKeyboard value is fixed when the listener is created. Every click passes that same value
 * and the clicked view on.
 */
final class OpenCreateListener implements View.OnClickListener {
    private final FeedItemCommentsActivity activity;
    private final boolean fromKeyboard;

    private OpenCreateListener(FeedItemCommentsActivity activity, boolean fromKeyboard) {
        this.activity = activity;
        this.fromKeyboard = fromKeyboard;
    }

    public static View.OnClickListener create(FeedItemCommentsActivity activity, boolean fromKeyboard) {
        return new OpenCreateListener(activity, fromKeyboard);
    }

    @Override
    public void onClick(View view) {
        activity.openCreateFromKeyboard(fromKeyboard, view);
    }

}
