/*
 * Guava Function, not an Rx one, that maps each FeedItem to a String via Feed.frontEndIdOf, so it
 * fits Guava helpers that take a Function; the single instance is shared.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.FeedItem;

final class FeedItemFunction implements Function<FeedItem, String> {

    private static final FeedItemFunction INSTANCE = new FeedItemFunction();

    private FeedItemFunction() { }

    public static Function<FeedItem, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(final FeedItem feedItem) {
        // Key derivation is done entirely by the static Feed.frontEndIdOf.
        return Feed.frontEndIdOf(feedItem);
    }
}
