/*
 * Wraps one FeedPost so its default sticker positions can be fetched later through the Supplier
 * interface; nothing is cached, so every get call asks the post again.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Supplier;

/**
 * Retrieves the animated sticker positions
 */
final class AnimatedStickerPositionsSupplier implements Supplier {
    private final FeedPost post;
    private AnimatedStickerPositionsSupplier(final FeedPost post) {
        this.post = post;
    }

    public static Supplier of(FeedPost post) {
        return new AnimatedStickerPositionsSupplier(post);
    }

    @Override
    public Object get() {
        return this.post.defaultStickerPositions();
    }
}
