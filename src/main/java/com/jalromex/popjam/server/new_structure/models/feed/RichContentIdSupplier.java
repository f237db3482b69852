/*
 * Binds one FeedPost and returns its defaultRichContentId whenever get is called, so that work is
 * put off until the value is needed.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Supplier;

/**
 * Retrieves the rich content id
 */
final class RichContentIdSupplier implements Supplier {
    private final FeedPost post;
    private RichContentIdSupplier(final FeedPost post) {
        this.post = post;
    }

    public static Supplier of(FeedPost post) {
        return new RichContentIdSupplier(post);
    }

    @Override
    public Object get() {
        return this.post.defaultRichContentId();
    }
}
