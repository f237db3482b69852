package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import com.google.common.base.Optional;

public enum JSAPI {
    GET_USERNAME("getUsername"),
    GET_USER_ID("getUserID"),
    GET_USERNAME_FOR("getUsernameFor"),
    SHARE_TO_FEED("shareToFeed"),
    CLOSE("close"),
    GET_GIPHY_ID("getGiphyID"),
    BADGE_AWARD_ID("awardBadgeToCurrentUser"),
    REQUEST_PROFILE_IMAGE("requestProfileImage"),
    REQUEST_PROFILE_IMAGE_FOR_USERS("requestProfileImageForUsers"),
    SHOW_PROFILE_FOR_USER_WITH_ID("showProfileForUserWithId"),
    REQUEST_BADGE_DATA("requestBadgeData"),
    EVENT_HANDLER("eventHandler"),
    CHALLENGE_SHARE_TO_FEED("challengeShareToFeed");

    private final String mFunction;

    JSAPI(String function) {
        mFunction = function;
    }

    /**
     * Converts a string representation of an API function into its real enum.
     * @param singleInvocation The API to try converting to an Enum.
     * @return A Guava Optional of the Enum that matches the invocation.
     */
    public static Optional<JSAPI> toEnum(String singleInvocation) {
        for (JSAPI api : values()) {
            if (api.toString().equals(singleInvocation)) {
                return Optional.of(api);
            }
        }
        return Optional.absent();
    }

    @Override
    public final String toString() {
        return mFunction;
    }
}
