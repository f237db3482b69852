/*
 * Stateless Func1 that passes each FeedItem to the static Feed.transformFeedItem and returns the
 * result typed only as Object, so callers must know what that method yields.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

final class FeedItemTransformer implements Func1<FeedItem, Object> {

    private static final FeedItemTransformer INSTANCE = new FeedItemTransformer();

    private FeedItemTransformer() { }

    public static Func1<FeedItem, Object> getInstance() {
       return INSTANCE;
    }

    @Override
    public Object call(final FeedItem feedItem) {
        return Feed.transformFeedItem(feedItem);
    }
}
