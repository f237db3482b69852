package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Returns Object, so the shape of the result is fixed by Feed.fetchItemPost.
 */
final class FeedItemExtractor implements Func1<FeedItem, Object> {

    private static final FeedItemExtractor INSTANCE = new FeedItemExtractor();

    private FeedItemExtractor() { }

    public static Func1<FeedItem, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final FeedItem feedItem) {
        // Stateless singleton with no Feed instance, so it can be reused freely.
        return Feed.fetchItemPost(feedItem);
    }
}
