/*
 * A single shared, stateless comparator that orders FeedItem objects by passing them to
 * FeedPost.compareByDateDescending.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.jalromex.jellychat.FeedItem;

import java.util.Comparator;

/**
 * Compares two feed items
 */
final class FeedItemComparator implements Comparator {

    private static final FeedItemComparator INSTANCE = new FeedItemComparator();

    private FeedItemComparator() {
        // disallow external instantiation
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be FeedItem instances, or the cast throws ClassCastException.
        return FeedPost.compareByDateDescending((FeedItem) o1, (FeedItem) o2);
    }
}
