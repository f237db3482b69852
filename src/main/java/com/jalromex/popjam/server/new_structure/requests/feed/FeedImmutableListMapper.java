package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.collect.ImmutableList;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.List;

import rx.functions.Func1;

/**
 * Takes an ImmutableList and returns a plain List. The bound Feed's updateFeedPostList decides the
 * returned list.
 */
final class FeedImmutableListMapper implements Func1<ImmutableList<FeedPost>, List<FeedPost>> {

    private final Feed feed;

    private FeedImmutableListMapper(final Feed feed) {
        this.feed = feed;
    }

    public static Func1<ImmutableList<FeedPost>, List<FeedPost>> create(final Feed feed) {
        return new FeedImmutableListMapper(feed);
    }

    @Override
    public List<FeedPost> call(final ImmutableList<FeedPost> newFeedPostImmutableList) {
        // The input cannot be modified, so any changes must appear in the list this returns.
        return feed.updateFeedPostList(newFeedPostImmutableList);
    }

}
