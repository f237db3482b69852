package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedItemResponse;

import rx.functions.Action1;

/**
 * Holds one Feed and passes it, with each value, to Feed.saveFeedItem.
 */
final class FeedResponseHandler implements Action1<Object> {
    private final Feed feed;

    private FeedResponseHandler(Feed feed) {
        this.feed = feed;
    }

    public static Action1<Object> create(Feed feed) {
        return new FeedResponseHandler(feed);
    }

    @Override
    public void call(Object o) {
        // The cast fails unless the value is a GetFeedItemResponse.
        feed.saveFeedItem((GetFeedItemResponse) o);
    }
}
