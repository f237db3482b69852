package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance is enough; each response goes to Feed.observeFeedItems.
 */
final class FeedResponseToPosts implements Func1<GetFeedResponse, Object> {
    private FeedResponseToPosts() {
    }

    private static final FeedResponseToPosts INSTANCE = new FeedResponseToPosts();

    public static Func1<GetFeedResponse, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(GetFeedResponse response) {
        return Feed.observeFeedItems(response);
    }
}
