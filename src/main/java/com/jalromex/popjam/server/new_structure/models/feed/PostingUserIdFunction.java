/*
 * A single shared, stateless Function that reads the posting user from a GetFeedItemResponse
 * through its feed item's poster details.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Retrieves the user id of the posting user
 */
final class PostingUserIdFunction implements Function {

    private static final PostingUserIdFunction INSTANCE = new PostingUserIdFunction();

    private PostingUserIdFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // None of the three chained getters is null-checked here, so if any returns null a
        // NullPointerException is thrown.
        return ((GetFeedItemResponse) input).getFeedItem().getPosterDetails().getPostingUser();
    }
}
