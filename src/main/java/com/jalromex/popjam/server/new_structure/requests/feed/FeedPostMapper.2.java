/*
 * Maps each FeedPost through the captured Feed's setState and emits whatever that returns, which
 * need not be the object that came in.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import rx.functions.Func1;

final class FeedPostMapper implements Func1<FeedPost, FeedPost> {

    private final Feed feed;

    private FeedPostMapper(final Feed feed) {
        this.feed = feed;
    }

    /**
     * One mapper per Feed; posts always go to the Feed given here.
     */
    public static Func1<FeedPost, FeedPost> create(final Feed feed) {
        return new FeedPostMapper(feed);
    }

    @Override
    public FeedPost call(final FeedPost feedPost) {
        return feed.setState(feedPost);
    }

}
