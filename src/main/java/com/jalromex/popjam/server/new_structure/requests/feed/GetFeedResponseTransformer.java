package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless singleton over the static Feed.transformFeedResponse. It produces FeedPost lists,
 * whereas GetFeedResponseMapper produces FeedItem lists.
 */
final class GetFeedResponseTransformer implements Func1<GetFeedResponse, List<FeedPost>> {

    private static final GetFeedResponseTransformer INSTANCE = new GetFeedResponseTransformer();

    private GetFeedResponseTransformer() { }

    public static Func1<GetFeedResponse, List<FeedPost>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<FeedPost> call(final GetFeedResponse getFeedResponse) {
        // No Feed instance is involved, so this cannot see or change per-feed state.
        return Feed.transformFeedResponse(getFeedResponse);
    }
}
