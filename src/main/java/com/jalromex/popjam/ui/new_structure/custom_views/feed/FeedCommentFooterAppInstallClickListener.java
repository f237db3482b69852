/*
 * Click listener that ties one feed post to a comment footer view. A tap on the view it is
 * attached to calls the footer's onAppInstallClicked with that post and the tapped view.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedCommentFooterAppInstallClickListener implements View.OnClickListener {
    private final FeedCommentFooterView footerView;
    private final FeedPost post;

    private FeedCommentFooterAppInstallClickListener(FeedCommentFooterView footerView, FeedPost post) {
        this.footerView = footerView;
        this.post = post;
    }

    /**
     * create is the only way to build one, because the constructor is private. The post is fixed
     * at creation, so a footer bound to another post needs a new listener.
     */
    public static View.OnClickListener create(FeedCommentFooterView footerView, FeedPost post) {
        return new FeedCommentFooterAppInstallClickListener(footerView, post);
    }

    @Override
    public void onClick(View v) {
        footerView.onAppInstallClicked(post, v);
    }
}
