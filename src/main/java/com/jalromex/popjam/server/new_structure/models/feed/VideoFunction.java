package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Whether or not the feed item has video content
 */
final class VideoFunction implements Function {
    private static final VideoFunction INSTANCE = new VideoFunction();

    private VideoFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a GetFeedItemResponse or the cast throws ClassCastException. The singleton
        // is stateless.
        return FeedPost.extractIsVideo((GetFeedItemResponse) input);
    }
}
