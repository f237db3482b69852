/*
 * A shared Function that casts its input to GetFeedItemResponse and returns
 * FeedPost.extractIsReJamPost for it.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

final class ReJamPostFunction implements Function {
    /**
     * One instance is enough because the function keeps no state.
     */
    private static final ReJamPostFunction INSTANCE = new ReJamPostFunction();

    private ReJamPostFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return FeedPost.extractIsReJamPost((GetFeedItemResponse) input);
    }
}
