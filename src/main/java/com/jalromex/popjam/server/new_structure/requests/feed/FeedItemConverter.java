package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is enough; each item goes to Feed.lastSeenLookup.
 */
final class FeedItemConverter implements Func1<FeedItem, Object> {
    private FeedItemConverter() {
    }

    private static final FeedItemConverter INSTANCE = new FeedItemConverter();

    public static Func1<FeedItem, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(FeedItem feedItem) {
        return Feed.lastSeenLookup(feedItem);
    }
}
