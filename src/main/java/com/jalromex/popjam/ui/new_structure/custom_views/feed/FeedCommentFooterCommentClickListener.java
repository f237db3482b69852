/*
 * Click listener that ties one feed post to a comment footer view. A tap calls the footer's
 * onCommentClicked with that post and the tapped view.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedCommentFooterCommentClickListener implements View.OnClickListener {
    private final FeedCommentFooterView footerView;
    private final FeedPost post;

    private FeedCommentFooterCommentClickListener(FeedCommentFooterView footerView, FeedPost post) {
        this.footerView = footerView;
        this.post = post;
    }

    /**
     * create is the only way to build one, because the constructor is private. The post never
     * changes afterwards, so rebinding the footer means creating a new listener.
     */
    public static View.OnClickListener create(FeedCommentFooterView footerView, FeedPost post) {
        return new FeedCommentFooterCommentClickListener(footerView, post);
    }

    @Override
    public void onClick(View v) {
        footerView.onCommentClicked(post, v);
    }
}
