/*
 * Extracts the FeedItem list from a GetFeedResponse for an Rx map step and delegates fully to
 * Feed.feedItemsOf, so empty or missing item lists are handled there.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.GetFeedResponse;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless singleton, because Feed.feedItemsOf is static. One instance can serve every
 * subscription.
 */
final class GetFeedResponseMapper implements Func1<GetFeedResponse, List<FeedItem>> {

    private static final GetFeedResponseMapper INSTANCE = new GetFeedResponseMapper();

    private GetFeedResponseMapper() { }

    public static Func1<GetFeedResponse, List<FeedItem>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<FeedItem> call(final GetFeedResponse getFeedResponse) {
        // This mapper adds no copy, so downstream steps get exactly the list that feedItemsOf
        // returns.
        return Feed.feedItemsOf(getFeedResponse);
    }
}
