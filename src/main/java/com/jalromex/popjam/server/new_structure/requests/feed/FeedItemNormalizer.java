package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Stateless singleton. It maps an item to a FeedItem, which may not be the same instance.
 */
final class FeedItemNormalizer implements Func1<FeedItem, FeedItem> {

    private static final FeedItemNormalizer INSTANCE = new FeedItemNormalizer();

    private FeedItemNormalizer() { }

    public static Func1<FeedItem, FeedItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public FeedItem call(final FeedItem feedItem) {
        // Normalisation is done entirely by the static Feed.normalizeFeedItem.
        return Feed.normalizeFeedItem(feedItem);
    }
}
