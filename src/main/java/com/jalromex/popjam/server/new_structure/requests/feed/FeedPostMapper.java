/*
 * Rx map step that wraps each FeedItemToPost in a new FeedPost, building the UI model for a post
 * the client is sending. getInstance always returns the same stateless instance.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import rx.functions.Func1;

final class FeedPostMapper implements Func1<FeedItemToPost, FeedPost> {
    private FeedPostMapper() {
    }

    private static final FeedPostMapper INSTANCE = new FeedPostMapper();

    public static Func1<FeedItemToPost, FeedPost> getInstance() {
        return INSTANCE;
    }

    @Override
    public FeedPost call(FeedItemToPost posted) {
        return new FeedPost(posted);
    }
}
