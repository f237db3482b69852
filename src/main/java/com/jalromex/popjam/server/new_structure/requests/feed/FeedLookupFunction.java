/*
 * Binds one Feed to an Rx function that turns each FeedLookup into that feed's pending server
 * request. Subclasses override requestFeed, so the same function fetches the news, tag, user or
 * video feed. The future is returned without being waited on.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

final class FeedLookupFunction implements Func1<FeedLookup, ListenableFuture<GetFeedResponse>> {
    private final Feed feed;

    private FeedLookupFunction(Feed feed) {
        this.feed = feed;
    }

    public static Func1<FeedLookup, ListenableFuture<GetFeedResponse>> create(Feed feed) {
        return new FeedLookupFunction(feed);
    }

    @Override
    public ListenableFuture<GetFeedResponse> call(FeedLookup feedLookup) {
        return feed.requestFeed(feedLookup);
    }
}
