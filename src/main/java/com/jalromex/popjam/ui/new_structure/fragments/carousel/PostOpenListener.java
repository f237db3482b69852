/*
 * Click listener that holds one feed post and its YesterdaysWinnerFragment. A click hands the post
 * and the clicked view to the fragment's openComments. Instances come only from the static create
 * method, because the constructor is private.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class PostOpenListener implements View.OnClickListener {
    private final YesterdaysWinnerFragment fragment;
    private final FeedPost post;

    private PostOpenListener(final YesterdaysWinnerFragment fragment, final FeedPost post) {
        this.fragment = fragment;
        this.post = post;
    }

    public static View.OnClickListener create(final YesterdaysWinnerFragment fragment, final FeedPost post) {
        return new PostOpenListener(fragment, post);
    }

    @Override
    public void onClick(final View view) {
        fragment.openComments(post, view);
    }
}
