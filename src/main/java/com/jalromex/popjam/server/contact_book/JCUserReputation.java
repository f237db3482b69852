package com.jalromex.popjam.server.contact_book;

import android.content.Context;

import com.superawesome.popjamapac.R;

/**
 * The enum JCUser reputation.
 */
public enum JCUserReputation {

    /**
     * Legend jc user reputation.
     */
    LEGEND(20, 1000, R.string.legend, R.drawable.badge_legend, R.drawable.badge_legend_square, R.string.legend_notification_string),
    /**
     * Elite jc user reputation.
     */
    ELITE(10, 19, R.string.elite, R.drawable.badge_elite, R.drawable.badge_elite_square, R.string.elite_notification_string),
    /**
     * Vip jc user reputation.
     */
    VIP(5, 9, R.string.vip, R.drawable.badge_elite, R.drawable.badge_elite_square, R.string.vip_notification_string),
    /**
     * Socialite jc user reputation.
     */
    SOCIALITE(2, 4, R.string.socialite, R.drawable.badge_socialite, R.drawable.badge_socialite_square, R.string.socialite_notification_screen),
    /**
     * Newbie jc user reputation.
     */
    NEWBIE(1, 1, R.string.newbie, R.drawable.badge_elite, R.drawable.badge_elite_square, R.string.Newbie_notification_string),
    /**
     * No referals jc user reputation.
     */
    NO_REFERALS(0, 0, R.string.error, 0, 0, R.string.error);

    /**
     * Bounds are inclusive. Names and strings are resource ids resolved through a Context.
     */
    private final int mMin;
    private final int mMax;
    private final int mName;
    private final int mNotificationString;

    /**
     * The Drawable badge.
     */
    public final int mDrawableBadge;
    /**
     * The Drawable text background.
     */
    public final int mDrawableTextBackground;

    private JCUserReputation(final int min, final int max,
                      final int name, final int drawableBadge,
                             final int drawableTextBackground, int notificationString) {
        mMin = min;
        mMax = max;
        mName = name;
        mDrawableBadge = drawableBadge;
        mDrawableTextBackground = drawableTextBackground;
        mNotificationString = notificationString;
    }

    /**
     * Gets name.
     *
     * @param context the context
     * @return the name
     */
    public String getName(final Context context) {
        return context.getString(mName);
    }

    /**
     * Gets notification string.
     *
     * @param context the context
     * @return the notification string
     */
    public String getNotificationString(final Context context) {
        return context.getString(mNotificationString);
    }

    /**
     * Gets reputation for referrals.
     *
     * @param referrals the referrals
     * @return the reputation for referrals
     */
    public static JCUserReputation getReputationForReferrals(final long referrals) {
        // Ranges: 1 gives NEWBIE, 2-4 SOCIALITE, 5-9 VIP, 10-19 ELITE, and 20 or more LEGEND. Zero
        // and negatives give NO_REFERALS. For example, 7 referrals gives VIP.
        if (referrals >= JCUserReputation.NEWBIE.mMin && referrals <= JCUserReputation.NEWBIE.mMax) {
            return JCUserReputation.NEWBIE;
        } else if (referrals >= JCUserReputation.SOCIALITE.mMin && referrals <= JCUserReputation.SOCIALITE.mMax) {
            return JCUserReputation.SOCIALITE;
        } else if (referrals >= JCUserReputation.VIP.mMin && referrals <= JCUserReputation.VIP.mMax) {
            return JCUserReputation.VIP;
        } else if (referrals >= JCUserReputation.ELITE.mMin && referrals <= JCUserReputation.ELITE.mMax) {
            return JCUserReputation.ELITE;
        } else if (referrals >= JCUserReputation.LEGEND.mMin) {
            return JCUserReputation.LEGEND;
        } else {
            return JCUserReputation.NO_REFERALS;
        }
    }
}
