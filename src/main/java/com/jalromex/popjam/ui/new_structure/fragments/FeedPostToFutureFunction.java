/*
 * Stateless shared async step for Futures.transformAsync. It maps a feed post to a future of the
 * post to display by delegating to AlertsFragment.resolvePost, so re-jams fetch the post they
 * re-jam.
 */
package com.jalromex.popjam.ui.new_structure.fragments;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedPostToFutureFunction implements AsyncFunction<FeedPost, FeedPost> {
    private static final FeedPostToFutureFunction INSTANCE = new FeedPostToFutureFunction();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private FeedPostToFutureFunction() {
        // empty
    }

    /**
     * Returns the raw AsyncFunction type, so typed call sites accept it unchecked.
     */
    public static AsyncFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public ListenableFuture<FeedPost> apply(final FeedPost input) throws Exception {
        return AlertsFragment.resolvePost(input);
    }
}
