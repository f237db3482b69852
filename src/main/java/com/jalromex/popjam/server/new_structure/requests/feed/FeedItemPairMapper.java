package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Captures a reference item and tells for each streamed item whether it is one of its sub items.
 */
final class FeedItemPairMapper implements Func1<FeedItem, Boolean> {

    private final FeedItem item;

    private FeedItemPairMapper(final FeedItem item) {
        this.item = item;
    }

    public static Func1<FeedItem, Boolean> create(final FeedItem item) {
        return new FeedItemPairMapper(item);
    }

    @Override
    public Boolean call(final FeedItem feedItem) {
        // The captured item goes first and the streamed item second, so their roles cannot be
        // swapped.
        return Feed.containsSubItem(item, feedItem);
    }
}
