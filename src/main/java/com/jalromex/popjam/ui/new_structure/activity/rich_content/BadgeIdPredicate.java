/*
 * A Guava Predicate for FluentIterable.firstMatch that accepts a Badge whose ID equals the one
 * given to forBadgeId, delegating the test to BadgeGroupCallback.matchesBadgeId.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import com.google.common.base.Predicate;
import com.jalromex.jellychat.Badge;

final class BadgeIdPredicate implements Predicate
{
    private final String badgeId;

    private BadgeIdPredicate(String badgeId)
    {
        this.badgeId = badgeId;
    }

    public static Predicate forBadgeId(String badgeId)
    {
        return new BadgeIdPredicate(badgeId);
    }

    public boolean apply(Object badge)
    {
        return BadgeGroupCallback.matchesBadgeId(this.badgeId, (Badge)badge);
    }
}
