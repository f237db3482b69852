/*
 * Pairs each streamed FeedItem with one GetFeedResponse captured at creation and asks the captured
 * Feed for the matching GetFeedItemResponse through itemResponse.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.GetFeedItemResponse;

import rx.functions.Func1;

final class FeedItemWithResponseMapper implements Func1<FeedItem, GetFeedItemResponse> {

    private final Feed feed;
    private final GetFeedResponse response;

    private FeedItemWithResponseMapper(final Feed feed, final GetFeedResponse response) {
        this.feed = feed;
        this.response = response;
    }

    /**
     * Both arguments stay fixed for the life of the mapper, so a new one is needed for each
     * response; a reused mapper would resolve later items against the old response.
     */
    public static Func1<FeedItem, GetFeedItemResponse> create(final Feed feed, final GetFeedResponse response) {
        return new FeedItemWithResponseMapper(feed, response);
    }

    @Override
    public GetFeedItemResponse call(final FeedItem item) {
        return feed.itemResponse(response, item);
    }

}
