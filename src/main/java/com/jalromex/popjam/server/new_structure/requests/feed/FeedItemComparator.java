/*
 * Wraps the static Feed.compareByDateDesc as an Rx Func2, so two FeedItems can be ordered inside
 * an operator; one shared instance serves every caller.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func2;

final class FeedItemComparator implements Func2<FeedItem, FeedItem, Integer> {

    private static final FeedItemComparator INSTANCE = new FeedItemComparator();

    private FeedItemComparator() { }

    public static Func2<FeedItem, FeedItem, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(final FeedItem feedItem1, final FeedItem feedItem2) {
        // Argument order is kept, so sign and direction come wholly from compareByDateDesc.
        return Feed.compareByDateDesc(feedItem1, feedItem2);
    }
}
