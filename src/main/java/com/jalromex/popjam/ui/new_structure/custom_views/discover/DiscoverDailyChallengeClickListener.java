/*
 * Pairs a daily challenge view with the post it shows. On click, it passes both the post and the
 * clicked view back to that view's onPostClicked.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class DiscoverDailyChallengeClickListener implements View.OnClickListener {

    private final DiscoverDailyChallengeView view;
    private final FeedPost post;

    private DiscoverDailyChallengeClickListener(DiscoverDailyChallengeView view, FeedPost post) {
        this.view = view;
        this.post = post;
    }


    /**
     * Static factory that returns a new listener bound to the given view and post on each call.
     */
    public static View.OnClickListener create(DiscoverDailyChallengeView view, FeedPost post) {
        return new DiscoverDailyChallengeClickListener(view, post);
    }


    @Override
    public void onClick(View view) {
        this.view.onPostClicked(this.post, view);
    }
}
