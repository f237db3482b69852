package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.List;

import rx.functions.Func1;

/**
 * Bound to a Feed instance because filtering out read posts depends on that feed's own state.
 */
final class FeedListMapper implements Func1<List<FeedPost>, List<FeedPost>> {

    private final Feed feed;

    private FeedListMapper(final Feed feed) {
        this.feed = feed;
    }

    public static Func1<List<FeedPost>, List<FeedPost>> create(final Feed feed) {
        return new FeedListMapper(feed);
    }

    @Override
    public List<FeedPost> call(final List<FeedPost> feedPostList) {
        // The returned list comes from removeAllReadFeedPosts and may differ from the input list.
        return feed.removeAllReadFeedPosts(feedPostList);
    }

}
