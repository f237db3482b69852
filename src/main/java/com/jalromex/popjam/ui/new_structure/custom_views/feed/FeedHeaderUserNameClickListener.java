/*
 * Click listener for a header user name. It captures a feed post and a user, and a tap passes
 * both, with the tapped view, to the header's onUserNameClicked.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedHeaderUserNameClickListener implements View.OnClickListener {
    private final FeedHeaderView headerView;
    private final FeedPost post;
    private final JCUser user;

    private FeedHeaderUserNameClickListener(FeedHeaderView headerView, FeedPost post,
                                              JCUser user) {
        this.headerView = headerView;
        this.post = post;
        this.user = user;
    }

    /**
     * The user is stored without a null check. Both fields are final, so a header showing another
     * poster needs a new listener built here.
     */
    public static View.OnClickListener create(FeedHeaderView headerView, FeedPost post,
                                              JCUser user) {
        return new FeedHeaderUserNameClickListener(headerView, post, user);
    }

    @Override
    public void onClick(View view) {
        headerView.onUserNameClicked(post, user, view);
    }
}
