/*
 * A single shared, stateless Function that maps a FeedItem to the value of its getDate, for use
 * wherever a Guava Function is expected.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.FeedItem;

/**
 * Retrieves the date of the feed item
 */
final class FeedItemDateExtractor implements Function {

    private static final FeedItemDateExtractor INSTANCE = new FeedItemDateExtractor();

    private FeedItemDateExtractor() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Any input that is not a FeedItem fails this cast with ClassCastException.
        return ((FeedItem) input).getDate();
    }
}
