package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Supplier;

/**
 * Whether or not the feed item has video content
 */
final class VideoSupplier implements Supplier {
    /**
     * Unlike the other suppliers this holds no post, so one shared instance is enough.
     */
    private static final VideoSupplier INSTANCE = new VideoSupplier();

    private VideoSupplier() {
        // disallow external instantiation
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return FeedPost.defaultIsVideo();
    }
}
