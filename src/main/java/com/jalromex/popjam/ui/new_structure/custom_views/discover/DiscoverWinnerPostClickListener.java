/*
 * Binds a winner view to a post. On click, it forwards the post and the clicked view to that
 * view's onWinnerPostClicked.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class DiscoverWinnerPostClickListener implements View.OnClickListener {

    private final DiscoverWinnerView view;
    private final FeedPost post;

    private DiscoverWinnerPostClickListener(DiscoverWinnerView view, FeedPost post) {
        this.view = view;
        this.post = post;
    }


    /**
     * Static factory that returns a new listener for each view and post pair.
     */
    public static View.OnClickListener create(DiscoverWinnerView view, FeedPost post) {
        return new DiscoverWinnerPostClickListener(view, post);
    }


    @Override
    public void onClick(View view) {
        this.view.onWinnerPostClicked(this.post, view);
    }
}
