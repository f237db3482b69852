package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every subscriber; each item goes to Feed.rejamIdOf.
 */
final class FeedItemMapper implements Func1<FeedItem, Object> {
    private FeedItemMapper() {
    }

    private static final FeedItemMapper INSTANCE = new FeedItemMapper();

    public static Func1<FeedItem, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(FeedItem feedItem) {
        return Feed.rejamIdOf(feedItem);
    }
}
