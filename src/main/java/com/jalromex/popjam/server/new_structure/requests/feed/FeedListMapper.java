/*
 * Func1 for flatMap-style chaining: a List of FeedItem goes to the captured Feed's
 * updateFeedItems, and the Observable of FeedPost lists it returns is passed on as is, so timing
 * and errors come from that Observable.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Bound to a Feed instance because updating the items changes that feed's own state.
 */
final class FeedListMapper implements Func1<List<FeedItem>, Observable<List<FeedPost>>> {

    private final Feed feed;

    private FeedListMapper(final Feed feed) {
        this.feed = feed;
    }

    /**
     * Each call builds a new mapper for the given Feed.
     */
    public static Func1<List<FeedItem>, Observable<List<FeedPost>>> create(final Feed feed) {
        return new FeedListMapper(feed);
    }

    @Override
    public Observable<List<FeedPost>> call(final List<FeedItem> items) {
        return feed.updateFeedItems(items);
    }

}
