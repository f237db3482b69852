/*
 * Adapts one Feed's refreshWith to RxJava's Func1, so it can be handed to an operator such as
 * flatMap. Each emitted ImmutableList of FeedItem goes to that Feed, and the Observable of
 * FeedPost it returns is passed on unchanged.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.collect.ImmutableList;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import rx.Observable;
import rx.functions.Func1;

/**
 * Takes an ImmutableList of items and returns the bound Feed's posts for them (refreshWith).
 */
final class FeedImmutableListMapper implements Func1<ImmutableList<FeedItem>, Observable<FeedPost>> {

    private final Feed feed;

    private FeedImmutableListMapper(final Feed feed) {
        this.feed = feed;
    }

    /**
     * Each call builds a new mapper tied to the Feed given here.
     */
    public static Func1<ImmutableList<FeedItem>, Observable<FeedPost>> create(final Feed feed) {
        return new FeedImmutableListMapper(feed);
    }

    @Override
    public Observable<FeedPost> call(final ImmutableList<FeedItem> items) {
        return feed.refreshWith(items);
    }

}
