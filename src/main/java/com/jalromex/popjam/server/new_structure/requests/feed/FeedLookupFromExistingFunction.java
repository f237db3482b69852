/*
 * Adapts the static Feed.lookupFromExisting into an Rx Func1 so it can be passed to map or
 * flatMap. Its result type is Object, so later steps must cast it to the type that method actually
 * returns.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedLookupFromExisting;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is enough; each lookup goes to Feed.lookupFromExisting.
 */
final class FeedLookupFromExistingFunction implements Func1<FeedLookupFromExisting, Object> {
    private FeedLookupFromExistingFunction() {
    }

    private static final FeedLookupFromExistingFunction INSTANCE = new FeedLookupFromExistingFunction();

    public static Func1<FeedLookupFromExisting, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(FeedLookupFromExisting feedLookupFromExisting) {
        return Feed.lookupFromExisting(feedLookupFromExisting);
    }
}
