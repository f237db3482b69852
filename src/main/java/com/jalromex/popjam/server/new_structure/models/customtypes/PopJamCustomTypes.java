/*
 * Gives static access to custom type names and to type ids that depend on the platform.
 * CUSTOM_TYPE_NAMES maps the integer keys 0 through 11 to fixed name strings. The two getters each
 * choose between an Amazon id and an Android id by calling JCApp.isAmazon() every time they run,
 * so the answer follows that flag at the moment of the call.
 */
package com.jalromex.popjam.server.new_structure.models.customtypes;

import com.google.common.collect.ImmutableMap;
import com.jalromex.popjam.JCApp;

import java.util.Map;

public final class PopJamCustomTypes {
    private static final int PRIMARY_AMAZON_PROPERTY_ID = 718;
    private static final int PRIMARY_ANDROID_PROPERTY_ID = 205;

    private static final int SECONDARY_AMAZON_PROPERTY_ID = 34499;
    private static final int SECONDARY_ANDROID_PROPERTY_ID = 31569;

    /**
     * Built once when the class loads. Because the result is a Guava ImmutableMap, put on it
     * throws UnsupportedOperationException and the table cannot change at runtime.
     */
    public static final Map<Integer, String> CUSTOM_TYPE_NAMES = new ImmutableMap.Builder<Integer, String>()
            .put(0, "custom.PopJamHeart")
            .put(1, "custom.PopJamComments")
            .put(2, "custom.PopJamAvatar")
            .put(3, "custom.PopJamUnheart")
            .put(4, "custom.PopJamCanvas")
            .put(5, "custom.PopJamActionButton")
            .put(6, "custom.PopJamAdView")
            .put(7, "custom.PopJamFollow")
            .put(8, "custom.PopJamUnfollow")
            .put(9, "custom.PopJamStorySwipe")
            .put(10, "custom.PopJamAdViewImpression")
            .put(11, "custom.PopJamAdViewViewability")
            .build();

    public static int getPrimaryTypeId() {
        if (JCApp.isAmazon()) {
            return PRIMARY_AMAZON_PROPERTY_ID;
        } else {
            return PRIMARY_ANDROID_PROPERTY_ID;
        }
    }

    public static int getSecondaryTypeId() {
        if (JCApp.isAmazon()) {
            return SECONDARY_AMAZON_PROPERTY_ID;
        } else {
            return SECONDARY_ANDROID_PROPERTY_ID;
        }
    }
}
