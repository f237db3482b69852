package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Retrieves the date that the feed item should be displayed with
 */
final class DisplayDateFunction implements Function {

    private static final DisplayDateFunction INSTANCE = new DisplayDateFunction();

    private DisplayDateFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a GetFeedItemResponse or the cast throws. No state is kept, so the
        // singleton can be shared.
        return ((GetFeedItemResponse) input).getFeedItem().getDate();
    }
}
