package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.RichIdAndContent;

import rx.functions.Func1;

/**
 * Captures a reference item and pairs it with each streamed item to build a RichIdAndContent.
 */
final class FeedItemPairMapper implements Func1<FeedItem, RichIdAndContent> {

    private final FeedItem item;

    private FeedItemPairMapper(final FeedItem item) {
        this.item = item;
    }

    public static Func1<FeedItem, RichIdAndContent> create(final FeedItem item) {
        return new FeedItemPairMapper(item);
    }

    @Override
    public RichIdAndContent call(final FeedItem feedItem) {
        // The captured item goes first and the streamed item second, so their roles cannot be
        // swapped.
        return Feed.toRichIdAndContent(item, feedItem);
    }
}
