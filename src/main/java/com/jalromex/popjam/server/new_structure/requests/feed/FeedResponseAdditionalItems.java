/*
 * Rx function that returns the additional feed items list held in a feed response. Its output type
 * matches the input of FeedItemListToObservable, so the two can be chained with flatMap to emit
 * each extra item on its own.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.GetFeedResponse;

import java.util.List;

import rx.functions.Func1;

final class FeedResponseAdditionalItems implements Func1<GetFeedResponse, List<FeedItem>> {
    private FeedResponseAdditionalItems() {
    }

    private static final FeedResponseAdditionalItems INSTANCE = new FeedResponseAdditionalItems();

    public static Func1<GetFeedResponse, List<FeedItem>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<FeedItem> call(GetFeedResponse getFeedResponse) {
        return getFeedResponse.getAdditionalFeedItems();
    }
}
