package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.FeedItemId;

/**
 * Stateless Guava Function that hands each FeedItemId unchanged to Feed.isNotCached.
 */
final class FeedItemIdToFeed implements Function<FeedItemId, Object> {
    private FeedItemIdToFeed() {
    }

    private static final FeedItemIdToFeed INSTANCE = new FeedItemIdToFeed();

    public static Function<FeedItemId, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(FeedItemId id) {
        // The result is whatever Feed.isNotCached returns for this id.
        return Feed.isNotCached(id);
    }
}
