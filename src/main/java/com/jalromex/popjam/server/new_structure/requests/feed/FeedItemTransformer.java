package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is enough; each item goes to Feed.existingLookup.
 */
final class FeedItemTransformer implements Func1<FeedItem, Object> {
    private FeedItemTransformer() {
    }

    private static final FeedItemTransformer INSTANCE = new FeedItemTransformer();

    public static Func1<FeedItem, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(FeedItem feedItem) {
        return Feed.existingLookup(feedItem);
    }
}
