/*
 * Guava Function that reads the RichContentId from a RichIdAndContent, so a collection of
 * id-and-content pairs can be reduced to just their ids; it keeps no state and shares one
 * instance.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;

final class RichContentIdExtractor implements Function<RichIdAndContent, RichContentId> {

    private static final RichContentIdExtractor INSTANCE = new RichContentIdExtractor();

    private RichContentIdExtractor() { }

    public static Function<RichIdAndContent, RichContentId> getInstance() {
        return INSTANCE;
    }

    @Override
    public RichContentId apply(final RichIdAndContent input) {
        // A null input throws a NullPointerException here, because the getter is called directly.
        return input.getRichContentId();
    }
}
