/*
 * Stateless Func1 from FeedItem to FeedPost backed by Feed.mapFeedItem; it has the same shape as
 * FeedItemConverter but calls a different Feed method.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import rx.functions.Func1;

final class FeedItemMapper implements Func1<FeedItem, FeedPost> {

    private static final FeedItemMapper INSTANCE = new FeedItemMapper();

    private FeedItemMapper() { }

    public static Func1<FeedItem, FeedPost> getInstance() {
        return INSTANCE;
    }

    @Override
    public FeedPost call(final FeedItem feedItem) {
        return Feed.mapFeedItem(feedItem);
    }
}
