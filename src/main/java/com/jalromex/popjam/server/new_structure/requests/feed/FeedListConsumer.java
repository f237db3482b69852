package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.List;

import rx.functions.Action1;

/**
 * Terminal step bound to one Feed. It hands the final post list to that feed.
 */
final class FeedListConsumer implements Action1<List<FeedPost>> {

    private final Feed feed;

    private FeedListConsumer(final Feed feed) {
        this.feed = feed;
    }

    public static Action1<List<FeedPost>> create(final Feed feed) {
        return new FeedListConsumer(feed);
    }

    @Override
    public void call(final List<FeedPost> feedPostList) {
        // Returns nothing, so any result from replaceFeedItems is not visible to the stream.
        feed.replaceFeedItems(feedPostList);
    }

}
