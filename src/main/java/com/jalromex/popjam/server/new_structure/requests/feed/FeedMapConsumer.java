package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.Map;

import rx.functions.Action1;

/**
 * Singleton because Feed.replaceSubItems is static. Its effect is not scoped to any
 * one Feed instance.
 */
final class FeedMapConsumer implements Action1<Map<Integer, FeedPost>> {

    private static final FeedMapConsumer INSTANCE = new FeedMapConsumer();

    private FeedMapConsumer() { }

    public static Action1<Map<Integer, FeedPost>> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Map<Integer, FeedPost> map) {
        // The map is keyed by Integer and is passed on as given.
        Feed.replaceSubItems(map);
    }

}
