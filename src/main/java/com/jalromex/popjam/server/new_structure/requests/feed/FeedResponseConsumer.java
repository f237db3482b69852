package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance is enough; each response goes to Feed.processResponse.
 */
final class FeedResponseConsumer implements Action1<GetFeedResponse> {
    private FeedResponseConsumer() {
    }

    private static final FeedResponseConsumer INSTANCE = new FeedResponseConsumer();

    public static Action1<GetFeedResponse> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(GetFeedResponse getFeedResponse) {
        Feed.processResponse(getFeedResponse);
    }
}
