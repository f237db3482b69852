/*
 * Guava predicate that selects feed posts whose item matches the given id, using the comments
 * activity's matchesFeedItem.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.google.common.base.Predicate;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedItemPredicate implements Predicate {
    private final String itemId;

    private FeedItemPredicate(String itemId) {
        this.itemId = itemId;
    }

    public static Predicate create(String itemId) {
        return new FeedItemPredicate(itemId);
    }

    @Override
    public boolean apply(Object input) {
        // Input is cast to FeedPost, so a non-FeedPost element throws ClassCastException.
        return FeedItemCommentsActivity.matchesFeedItem(itemId, (FeedPost) input);
    }

}
