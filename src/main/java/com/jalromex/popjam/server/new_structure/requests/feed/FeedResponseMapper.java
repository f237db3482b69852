/*
 * Rx function that adapts the static Feed.feedItemsOf to Func1 for use in map or flatMap steps
 * over feed responses. It holds no state, and getInstance returns the one shared instance.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

final class FeedResponseMapper implements Func1<GetFeedResponse, Object> {
    private FeedResponseMapper() {
    }

    private static final FeedResponseMapper INSTANCE = new FeedResponseMapper();

    public static Func1<GetFeedResponse, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(GetFeedResponse response) {
        // The result is whatever Feed.feedItemsOf returns for this response.
        return Feed.feedItemsOf(response);
    }
}
