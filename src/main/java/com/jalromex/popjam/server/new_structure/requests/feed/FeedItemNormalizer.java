package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;

import rx.functions.Func1;

/**
 * Stateless singleton. It maps an item to the id of the item it rejams.
 */
final class FeedItemNormalizer implements Func1<FeedItem, FeedItemId> {

    private static final FeedItemNormalizer INSTANCE = new FeedItemNormalizer();

    private FeedItemNormalizer() { }

    public static Func1<FeedItem, FeedItemId> getInstance() {
        return INSTANCE;
    }

    @Override
    public FeedItemId call(final FeedItem feedItem) {
        return Feed.rejamIdOfItem(feedItem);
    }
}
