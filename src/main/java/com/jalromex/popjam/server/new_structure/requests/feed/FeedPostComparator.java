package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import rx.functions.Func2;

/**
 * Rx-style Func2 comparator for FeedPost. It parallels FeedItemComparator, which works on raw
 * items.
 */
final class FeedPostComparator implements Func2<FeedPost, FeedPost, Integer> {

    private static final FeedPostComparator INSTANCE = new FeedPostComparator();

    private FeedPostComparator() { }

    public static Func2<FeedPost, FeedPost, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(final FeedPost feedPost, final FeedPost feedPost2) {
        // Arguments are passed through in order, so the ordering rule is defined only by
        // Feed.compareByFeedDate.
        return Feed.compareByFeedDate(feedPost, feedPost2);
    }
}
