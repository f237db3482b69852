package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Action1;

/**
 * Holds the response that every later item is paired with when it goes to Feed.addAdditionalItem.
 */
final class FeedItemWithResponseHandler implements Action1<Object> {
    private final GetFeedResponse response;

    private FeedItemWithResponseHandler(GetFeedResponse response) {
        this.response = response;
    }

    public static Action1<Object> create(GetFeedResponse response) {
        return new FeedItemWithResponseHandler(response);
    }

    @Override
    public void call(Object o) {
        // The cast fails unless the value is a FeedItem.
        Feed.addAdditionalItem(response, (FeedItem) o);
    }
}
