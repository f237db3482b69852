/*
 * Predicate that returns, for each FeedItem, whatever Feed.hasSubItemsContent reports, so an Rx
 * filter keeps only items for which that check holds.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

/**
 * Separate predicate from FeedItemFilter, backed by a different static method,
 * Feed.hasSubItemsContent.
 */
final class FeedItemSelector implements Func1<FeedItem, Boolean> {

    /**
     * The class has no fields, so a single eagerly built instance is shared by every caller.
     */
    private static final FeedItemSelector INSTANCE = new FeedItemSelector();

    private FeedItemSelector() { }

    public static Func1<FeedItem, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(final FeedItem feedItem) {
        return Feed.hasSubItemsContent(feedItem);
    }
}
