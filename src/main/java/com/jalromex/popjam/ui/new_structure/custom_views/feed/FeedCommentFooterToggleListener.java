package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

/**
 * Adapts BooleanListener to the footer. Each toggle value goes to maybeShowRejamDialog together with the post
 * captured when this listener was built.
 */
final class FeedCommentFooterToggleListener implements BooleanListener {
    private final FeedCommentFooterView footerView;
    private final FeedPost post;

    private FeedCommentFooterToggleListener(FeedCommentFooterView footerView, FeedPost post) {
        this.footerView = footerView;
        this.post = post;
    }

    public static BooleanListener create(FeedCommentFooterView footerView, FeedPost post) {
        return new FeedCommentFooterToggleListener(footerView, post);
    }

    @Override
    public void onBoolean(boolean toggled) {
        footerView.maybeShowRejamDialog(post, toggled);
    }
}
