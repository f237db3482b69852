/*
 * Payload that pairs a feed item id with an optional rejam feed item id. create checks both
 * arguments, builds an instance and fills it through private setters, so other code can only read
 * the pair through the two getters. The implicit public constructor still exists, and an instance
 * made with it keeps both fields null, including the Optional.
 */
package com.jalromex.popjam.server.new_structure.events.payloads;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.jellychat.FeedItemId;

public class FeedItemRequest {
    private FeedItemId feedItemId;
    /**
     * Absent means no rejam item. The Optional itself is also passed through checkNotNull in create.
     */
    private Optional<FeedItemId> rejamFeedItem;

    /**
     * This is the only code that sets the fields, because the setters are private. A null argument
     * throws NullPointerException carrying the given message, and no instance is built.
     */
    public static FeedItemRequest create(final FeedItemId feedItemId,
                                         final Optional<FeedItemId> rejamFeedItem) {
        // Both arguments go through Preconditions.checkNotNull before anything is built.
        Preconditions.checkNotNull(feedItemId, "Needs a feed item!");
        Preconditions.checkNotNull(rejamFeedItem, "Needs rejam feed item optional!");
        final FeedItemRequest request = new FeedItemRequest();
        request.setFeedItemId(feedItemId);
        request.setRejamFeedItem(rejamFeedItem);
        return request;
    }

    public FeedItemId getFeedItemId() {
        return feedItemId;
    }

    /**
     * Returns this, although create calls the two setters as separate statements rather than
     * chaining them.
     */
    private FeedItemRequest setFeedItemId(final FeedItemId feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public Optional<FeedItemId> getRejamFeedItem() {
        return rejamFeedItem;
    }

    private FeedItemRequest setRejamFeedItem(final Optional<FeedItemId> rejamFeedItem) {
        this.rejamFeedItem = rejamFeedItem;
        return this;
    }
}
