/*
 * Guava Function used by DiscoveryContent.convertToUi to turn each FeedItem of a gallery section
 * into a FeedPost. It holds the rich content map for one response and delegates each item to
 * DiscoveryContent.toFeedPost, so applying it also saves a cached FeedPostRequest.
 */
package com.jalromex.popjam.server.new_structure.requests.discovery;

import com.google.common.base.Function;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.util.Map;

final class FeedPostMapper implements Function<FeedItem, FeedPost> {

    private final Map<RichContentId, RichIdAndContent> richContentMap;

    private FeedPostMapper(Map<RichContentId, RichIdAndContent> richContentMap) {
        this.richContentMap = richContentMap;
    }

    public static Function<FeedItem, FeedPost> create
            (Map<RichContentId, RichIdAndContent> richContentMap) {
        return new FeedPostMapper(richContentMap);
    }

    @Override
    public FeedPost apply(FeedItem input) {
        // Applying the function has a side effect, so each call saves the item again.
        return DiscoveryContent.toFeedPost(richContentMap, input);
    }
}
