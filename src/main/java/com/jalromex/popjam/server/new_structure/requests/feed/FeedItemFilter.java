package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.base.Predicate;
import com.jalromex.jellychat.FeedItem;

/**
 * Stateless Guava predicate; whether an item is accepted is decided by Feed.isPostedByCurrentUser.
 */
final class FeedItemFilter implements Predicate<FeedItem> {
    private FeedItemFilter() {
    }

    private static final FeedItemFilter INSTANCE = new FeedItemFilter();

    public static Predicate<FeedItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(FeedItem feedItem) {
        return Feed.isPostedByCurrentUser(feedItem);
    }
}
