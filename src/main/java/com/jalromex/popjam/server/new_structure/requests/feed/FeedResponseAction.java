package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance is enough; each response goes to Feed.saveAdditionalItems.
 */
final class FeedResponseAction implements Action1<GetFeedResponse> {
    private FeedResponseAction() {
    }

    private static final FeedResponseAction INSTANCE = new FeedResponseAction();

    public static Action1<GetFeedResponse> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(GetFeedResponse response) {
        Feed.saveAdditionalItems(response);
    }
}
