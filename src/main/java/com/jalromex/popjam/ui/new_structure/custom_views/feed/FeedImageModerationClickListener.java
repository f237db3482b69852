/*
 * Click listener that forwards each tap, with the tapped view, to openAppStore on the single
 * FeedImageAndModerationView it holds.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

final class FeedImageModerationClickListener implements View.OnClickListener {
    private final FeedImageAndModerationView view;

    private FeedImageModerationClickListener(FeedImageAndModerationView view) {
        this.view = view;
    }

    public static View.OnClickListener create(FeedImageAndModerationView view) {
        return new FeedImageModerationClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.openAppStore(v);
    }
}
