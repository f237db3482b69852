/*
 * Click listener for a header avatar. It captures a feed post and a user, and a tap passes both,
 * with the tapped view, to the header's onAvatarClicked.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedHeaderAvatarClickListener implements View.OnClickListener {
    private final FeedHeaderView headerView;
    private final FeedPost post;
    private final JCUser user;

    private FeedHeaderAvatarClickListener(FeedHeaderView headerView, FeedPost post, JCUser user) {
        this.headerView = headerView;
        this.post = post;
        this.user = user;
    }

    /**
     * The user is stored as given, with no null check here. A header that shows a different poster
     * needs a fresh listener, since both fields are final.
     */
    public static View.OnClickListener create(FeedHeaderView headerView, FeedPost post,
                                              JCUser user) {
        return new FeedHeaderAvatarClickListener(headerView, post, user);
    }

    @Override
    public void onClick(View view) {
        headerView.onAvatarClicked(post, user, view);
    }
}
