/*
 * Stateless Guava Function returning the RichContentId of a RichIdAndContent. It serves as the key
 * function when DiscoveryContent indexes rich content with Maps.uniqueIndex.
 */
package com.jalromex.popjam.server.new_structure.requests.discovery;

import com.google.common.base.Function;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;

final class RichIdExtractor implements Function<RichIdAndContent, RichContentId> {

    /**
     * A single shared instance is used because the function has no state.
     */
    private static final RichIdExtractor INSTANCE = new RichIdExtractor();

    private RichIdExtractor() {
    }

    public static Function<RichIdAndContent, RichContentId> getInstance() {
        return INSTANCE;
    }

    @Override
    public RichContentId apply(RichIdAndContent input) {
        return input.getRichContentId();
    }
}
