/*
 * Binds one FeedPost and returns its defaultText on every get call, with nothing cached.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Supplier;

/**
 * Retrieves the text
 */
final class TextSupplier implements Supplier {
    private final FeedPost post;
    private TextSupplier(final FeedPost post) {
        this.post = post;
    }

    public static Supplier of(FeedPost post) {
        return new TextSupplier(post);
    }

    @Override
    public Object get() {
        return this.post.defaultText();
    }
}
