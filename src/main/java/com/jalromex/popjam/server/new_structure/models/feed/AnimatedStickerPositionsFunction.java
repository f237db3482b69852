package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Retrieves the animated sticker positions based on the feed item
 */
final class AnimatedStickerPositionsFunction implements Function {
    private static final AnimatedStickerPositionsFunction INSTANCE = new AnimatedStickerPositionsFunction();

    private AnimatedStickerPositionsFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Any input other than a GetFeedItemResponse fails the cast with ClassCastException. The
        // shared instance holds no state.
        return FeedPost.extractStickerPositions((GetFeedItemResponse) input);
    }
}
