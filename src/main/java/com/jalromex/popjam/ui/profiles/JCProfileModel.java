/*
 * Holds up to three feed posts for a profile in fixed slots indexed 0 to 2, with equality and
 * hashing based on those slots.
 */
package com.jalromex.popjam.ui.profiles;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import java.io.Serializable;
import java.util.Arrays;

public class JCProfileModel implements Serializable {
    private static final long serialVersionUID = -9123161248743794091L;

    private final FeedPost[] mFeedItems = new FeedPost[3];

    /**
     * An empty slot yields an absent Optional; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Optional<FeedPost> getFeedItem(int i) {
        return Optional.fromNullable(mFeedItems[i]);
    }

    public final void setFeedItem(FeedPost feedPost, int i) {
        mFeedItems[i] = feedPost;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JCProfileModel other = (JCProfileModel) o;
        // Slots are compared pairwise in order using FeedPost equality, which matches hashCode.
        return Arrays.equals(mFeedItems, other.mFeedItems);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(mFeedItems);
    }
}
