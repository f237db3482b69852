package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.RichIdAndContent;

import java.util.List;

import rx.functions.Action1;

/**
 * Captures one FeedItem and compares it against a whole list of RichIdAndContent entries.
 */
final class FeedItemListConsumer implements Action1<List<RichIdAndContent>> {

    private final FeedItem item;

    private FeedItemListConsumer(final FeedItem item) {
        this.item = item;
    }

    public static Action1<List<RichIdAndContent>> create(final FeedItem item) {
        return new FeedItemListConsumer(item);
    }

    @Override
    public void call(final List<RichIdAndContent> richIdAndContent) {
        // Removal depends on timestamps, so entries are dropped only when the captured item's
        // timestamp is more recent.
        Feed.removeIfTsIsMoreRecent(item, richIdAndContent);
    }
}
