/*
 * Tells whether a GetFeedItemResponse carries a rich content id, answering from the response
 * itself rather than from a FeedPost.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

/**
 * Whether or not the feed item has rich content
 */
final class RichContentFunction implements Function {
    private static final RichContentFunction INSTANCE = new RichContentFunction();

    private RichContentFunction() {
        // disallow external instantiation
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Because && short-circuits, getExternalContent is read only after isSetExternalContent is
        // true. An item with no external content yields false, and so does external content
        // without a rich content id.
        return ((GetFeedItemResponse) input).getFeedItem().getContents().isSetExternalContent()
                && ((GetFeedItemResponse) input).getFeedItem().getContents().getExternalContent().isSetRichContentId();
    }
}
