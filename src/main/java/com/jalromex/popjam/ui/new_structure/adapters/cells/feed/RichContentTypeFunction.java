/*
 * Singleton Guava Function whose apply turns a RichContent into a RichContentType via
 * RichContentType.fromRichContent; getInstance hands out the single privately constructed
 * instance.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.RichContent;

final class RichContentTypeFunction implements Function<RichContent, RichContentType> {

    private static final RichContentTypeFunction instance = new RichContentTypeFunction();

    private RichContentTypeFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public RichContentType apply(RichContent input) {
        return RichContentType.fromRichContent(input);
    }
}
