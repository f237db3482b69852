/*
 * Binds one FeedPost and returns that post's defaultIsSetText result on every get call, so the
 * check runs only when the value is asked for.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Supplier;

/**
 * Does this feed item have text?
 */
final class HasTextSupplier implements Supplier {
    private final FeedPost post;
    private HasTextSupplier(final FeedPost post) {
        this.post = post;
    }

    public static Supplier of(FeedPost post) {
        return new HasTextSupplier(post);
    }

    @Override
    public Object get() {
        return this.post.defaultIsSetText();
    }
}
