package com.jalromex.popjam.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * BadgeHelper class that enables developers to set the notification badge in the application icon.
 *
 */
public class BadgeHelper {
    /**
     * Sets the badge count; a count of zero clears the badge.
     * @param count
     */
    public static void setBadgeCount(Context activityContext, int count) {
        // Zero removes the badge instead of applying a count of 0.
        if (count == 0)
            clearBadge(activityContext);
        else
            ShortcutBadger.applyCount(activityContext, count);
    }

    /**
     * Attempts to remove the notification badge
     */
    public static void clearBadge(Context activityContext) {
        // Whether the badge changes depends on the launcher's support for ShortcutBadger.
        ShortcutBadger.removeCount(activityContext);
    }
}
