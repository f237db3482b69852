/*
 * Click listener that ties one feed post to a comment footer view. A tap calls the footer's
 * onHeartClicked with that post and the tapped view.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedCommentFooterLikeClickListener implements View.OnClickListener {
    private final FeedCommentFooterView footerView;
    private final FeedPost post;

    private FeedCommentFooterLikeClickListener(FeedCommentFooterView footerView, FeedPost post) {
        this.footerView = footerView;
        this.post = post;
    }

    /**
     * create is the only way to build one, because the constructor is private. The post is fixed
     * at creation, so a footer showing another post needs a new listener.
     */
    public static View.OnClickListener create(FeedCommentFooterView footerView, FeedPost post) {
        return new FeedCommentFooterLikeClickListener(footerView, post);
    }

    @Override
    public void onClick(View v) {
        footerView.onHeartClicked(post, v);
    }
}
