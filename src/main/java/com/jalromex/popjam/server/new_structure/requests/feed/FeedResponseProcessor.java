/*
 * Same shape as FeedResponseConsumer, but it routes each GetFeedResponse to the captured Feed's
 * processFeedResponse instead of onFeedResponse, so the choice between the two decides which Feed
 * method handles the response.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Action1;

final class FeedResponseProcessor implements Action1<GetFeedResponse> {

    private final Feed feed;

    private FeedResponseProcessor(final Feed feed) {
        this.feed = feed;
    }

    public static Action1<GetFeedResponse> create(final Feed feed) {
        return new FeedResponseProcessor(feed);
    }

    @Override
    public void call(final GetFeedResponse response) {
        feed.processFeedResponse(response);
    }
}
