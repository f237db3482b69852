/*
 * Header listener whose call is identical to FeedHeaderPostClickListener. Both end in
 * showMoreOptionsMenu, so a change to that method affects the share button and the post button
 * alike.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

/**
 * Sends share-button taps to showMoreOptionsMenu with the tapped view and the post captured at
 * creation.
 */
final class FeedHeaderPostShareClickListener implements View.OnClickListener {
    private final FeedHeaderView headerView;
    private final FeedPost post;

    private FeedHeaderPostShareClickListener(FeedHeaderView headerView, FeedPost post) {
        this.headerView = headerView;
        this.post = post;
    }

    /**
     * Only create can build an instance, because the constructor is private. The post cannot
     * change after construction.
     */
    public static View.OnClickListener create(FeedHeaderView headerView, FeedPost post) {
        return new FeedHeaderPostShareClickListener(headerView, post);
    }

    @Override
    public void onClick(View view) {
        headerView.showMoreOptionsMenu(post, view);
    }
}
