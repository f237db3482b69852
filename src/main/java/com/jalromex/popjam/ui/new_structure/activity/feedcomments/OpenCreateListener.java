package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.view.View;

/**
 * The isDailyChallenge value is fixed when the listener is created. Every click passes that same value
 * and the clicked view on.
 */
final class OpenCreateListener implements View.OnClickListener {
    private final FeedItemCommentsActivity activity;
    private final boolean isDailyChallenge;

    private OpenCreateListener(FeedItemCommentsActivity activity, boolean isDailyChallenge) {
        this.activity = activity;
        this.isDailyChallenge = isDailyChallenge;
    }

    public static View.OnClickListener create(FeedItemCommentsActivity activity, boolean isDailyChallenge) {
        return new OpenCreateListener(activity, isDailyChallenge);
    }

    @Override
    public void onClick(View view) {
        activity.openCreateScreen(isDailyChallenge, view);
    }

}
