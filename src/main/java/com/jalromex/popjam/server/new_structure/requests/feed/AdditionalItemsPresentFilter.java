/*
 * Rx predicate with the same test as AdditionalItemsPresentCheck: true only when the feed response
 * has additional feed items set. In a filter step, responses without them are dropped.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

final class AdditionalItemsPresentFilter implements Func1<GetFeedResponse, Boolean> {
    private AdditionalItemsPresentFilter() {
    }

    private static final AdditionalItemsPresentFilter INSTANCE = new AdditionalItemsPresentFilter();

    public static Func1<GetFeedResponse, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(GetFeedResponse getFeedResponse) {
        return getFeedResponse.isSetAdditionalFeedItems();
    }
}
