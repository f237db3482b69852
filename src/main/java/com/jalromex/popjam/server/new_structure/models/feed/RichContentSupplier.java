/*
 * For one bound FeedPost, answers whether it has external content and whether that content carries
 * a rich content id.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Supplier;

/**
 * Whether or not the feed item has rich content
 */
final class RichContentSupplier implements Supplier {
    private final FeedPost post;
    private RichContentSupplier(final FeedPost post) {
        this.post = post;
    }

    public static Supplier of(FeedPost post) {
        return new RichContentSupplier(post);
    }

    @Override
    public Object get() {
        // The isPresent check comes first, so get is never called on an empty Optional.
        return this.post.getExternalContent().isPresent()
                && this.post.getExternalContent().get().isSetRichContentId();
    }
}
