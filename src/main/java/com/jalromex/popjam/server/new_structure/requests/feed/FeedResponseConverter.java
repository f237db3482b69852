/*
 * Rx function that adapts the static Feed.feedItemStream to Func1, so a feed response can be
 * mapped inside a chain. It holds no state, and getInstance always returns the one shared
 * instance.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

final class FeedResponseConverter implements Func1<GetFeedResponse, Object> {
    private FeedResponseConverter() {
    }

    private static final FeedResponseConverter INSTANCE = new FeedResponseConverter();

    public static Func1<GetFeedResponse, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(GetFeedResponse response) {
        // The result is whatever Feed.feedItemStream returns for this response.
        return Feed.feedItemStream(response);
    }
}
