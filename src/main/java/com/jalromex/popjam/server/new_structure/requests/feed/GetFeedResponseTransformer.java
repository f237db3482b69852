/*
 * Predicate over whole responses: it reports whether a GetFeedResponse has feed items by calling
 * Feed.hasFeedItems, so a filter placed before the mapping step could skip responses with nothing
 * to convert.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

/**
 * Stateless singleton over the static Feed.hasFeedItems, whereas GetFeedResponseMapper produces
 * FeedItem lists.
 */
final class GetFeedResponseTransformer implements Func1<GetFeedResponse, Boolean> {

    private static final GetFeedResponseTransformer INSTANCE = new GetFeedResponseTransformer();

    private GetFeedResponseTransformer() { }

    public static Func1<GetFeedResponse, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(final GetFeedResponse getFeedResponse) {
        return Feed.hasFeedItems(getFeedResponse);
    }
}
