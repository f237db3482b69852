/*
 * Stateless predicate for Rx filtering: each FeedItem is kept or dropped according to the static
 * Feed.filterFeedItem, and one shared instance serves all callers.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

final class FeedItemFilter implements Func1<FeedItem, Boolean> {

    private static final FeedItemFilter INSTANCE = new FeedItemFilter();

    private FeedItemFilter() { }

    public static Func1<FeedItem, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(final FeedItem feedItem) {
        return Feed.filterFeedItem(feedItem);
    }

}
