/*
 * Guava predicate that matches feed posts by id by calling matchesFeedItem on the comments
 * activity with the id given to create.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.google.common.base.Predicate;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FeedItemIdPredicate implements Predicate {
    private final String feedItemId;

    private FeedItemIdPredicate(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public static Predicate create(String feedItemId) {
        return new FeedItemIdPredicate(feedItemId);
    }

    @Override
    public boolean apply(Object input) {
        // The predicate is raw, so any input is cast to FeedPost; an element of another type
        // throws ClassCastException here.
        return FeedItemCommentsActivity.matchesFeedItem(feedItemId, (FeedPost) input);
    }

}
