/*
 * Side-effect action, usable in doOnNext or subscribe, that hands each GetFeedResponse to the
 * captured Feed's onFeedResponse; it returns nothing, so the stream value is left unchanged.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Action1;

final class FeedResponseConsumer implements Action1<GetFeedResponse> {

    private final Feed feed;

    private FeedResponseConsumer(final Feed feed) {
        this.feed = feed;
    }

    public static Action1<GetFeedResponse> create(final Feed feed) {
        return new FeedResponseConsumer(feed);
    }

    @Override
    public void call(final GetFeedResponse response) {
        feed.onFeedResponse(response);
    }

}
