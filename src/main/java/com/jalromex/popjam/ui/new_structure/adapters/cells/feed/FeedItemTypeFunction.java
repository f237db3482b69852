/*
 * Guava Function singleton that maps a RichContent to its RichContentType by delegating to
 * RichContentType.fromRichContent; the private constructor leaves getInstance's instance as the
 * only one.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.RichContent;

final class FeedItemTypeFunction implements Function<RichContent, RichContentType> {
    private static final FeedItemTypeFunction instance = new FeedItemTypeFunction();

    private FeedItemTypeFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public RichContentType apply(RichContent input) {
        return RichContentType.fromRichContent(input);
    }
}
