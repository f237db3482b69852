package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import java.util.List;

import rx.functions.Action1;

/**
 * Captures one FeedItem and stores a whole list of its sub items under it.
 */
final class FeedItemListConsumer implements Action1<List<FeedItem>> {

    private final FeedItem item;

    private FeedItemListConsumer(final FeedItem item) {
        this.item = item;
    }

    public static Action1<List<FeedItem>> create(final FeedItem item) {
        return new FeedItemListConsumer(item);
    }

    @Override
    public void call(final List<FeedItem> subItems) {
        Feed.putSubItems(item, subItems);
    }
}
