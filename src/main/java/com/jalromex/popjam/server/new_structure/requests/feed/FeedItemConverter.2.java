/*
 * Stateless Func1 that turns one FeedItem into a FeedPost by delegating to the static
 * Feed.convertFeedItem; getInstance always returns the same instance, since the class holds no
 * fields.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import rx.functions.Func1;

final class FeedItemConverter implements Func1<FeedItem, FeedPost> {

    private static final FeedItemConverter INSTANCE = new FeedItemConverter();

    private FeedItemConverter() { }

    public static Func1<FeedItem, FeedPost> getInstance() {
        return INSTANCE;
    }

    @Override
    public FeedPost call(final FeedItem feedItem) {
        return Feed.convertFeedItem(feedItem);
    }
}
