/*
 * A single shared Function that takes a GetFeedItemResponse and returns FeedPost.extractIsSetText
 * for it, so the text-presence check can be passed around as a Guava Function.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Does this feed item have text?
 */
final class HasTextFunction implements Function {
    private static final HasTextFunction INSTANCE = new HasTextFunction();

    private HasTextFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Inputs of any other type fail the cast.
        return FeedPost.extractIsSetText((GetFeedItemResponse) input);
    }
}
