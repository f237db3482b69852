/*
 * A shared, stateless Function that gets the text of a GetFeedItemResponse through
 * FeedPost.extractText.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Maybe the text for this item
 */
final class TextFunction implements Function {

    private static final TextFunction INSTANCE = new TextFunction();

    private TextFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Only GetFeedItemResponse inputs are accepted; any other type throws ClassCastException.
        return FeedPost.extractText((GetFeedItemResponse) input);
    }
}
