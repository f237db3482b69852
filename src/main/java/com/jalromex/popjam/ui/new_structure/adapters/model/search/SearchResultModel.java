/*
 * Holds one row of a search result list: a user row, a tag row carrying follow state and a
 * follower count, or one of two header rows. The user and tag constructors each set one Optional
 * and leave the other absent. Header rows come from the no-arg constructor, so a header answers
 * false to both isPopJammer and isTag. parseJson can fill a row further, and the follow setters
 * change a row in place.
 */
package com.jalromex.popjam.ui.new_structure.adapters.model.search;

import com.google.common.base.Optional;
import com.google.gson.JsonObject;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.utils.DebugLog;

import java.io.Serializable;

public final class SearchResultModel implements Serializable {

    private boolean mIsTagHeader;
    private boolean mIsPopJammerHeader;
    private final Optional<JCUser> mUserOptional;
    private Optional<String> mTag;

    /**
     * These apply to tag rows and stay false and 0 until parseJson or the setters change them.
     */
    private boolean mTagIsFollowing = false;
    private int mTagFollowerCount = 0;

    public SearchResultModel() {
        mUserOptional = Optional.absent();
        mTag = Optional.absent();
    }

    public SearchResultModel(JCUser user) {
        mUserOptional = Optional.of(user);
        mTag = Optional.absent();
        mIsTagHeader = false;
        mIsPopJammerHeader = false;
    }

    public SearchResultModel(String tag) {
        mTag = Optional.of(tag);
        mUserOptional = Optional.absent();
        mIsTagHeader = false;
        mIsPopJammerHeader = false;
    }

    /**
     * Reads tag, followersCount and isFollowed in that order and skips any that is JSON null. An
     * absent key makes get return null, and the exception that follows ends parsing and is only
     * logged. Fields read before it keep their new values, and the rest keep their old ones.
     */
    public void parseJson(JsonObject json) {
        try {
            if (!json.get("tag").isJsonNull()) {
                mTag = Optional.of(json.get("tag").getAsString());
            }

            if (!json.get("followersCount").isJsonNull()) {
                mTagFollowerCount = json.get("followersCount").getAsInt();
            }

            if (!json.get("isFollowed").isJsonNull()) {
                mTagIsFollowing = json.get("isFollowed").getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logError("exception FeedPost" + e.getMessage());
        }
    }

    public static SearchResultModel createTagHeaderRow() {
        SearchResultModel headerRow = new SearchResultModel();
        headerRow.mIsTagHeader = true;
        return headerRow;
    }

    public static SearchResultModel createPopJammerHeaderRow() {
        SearchResultModel headerRow = new SearchResultModel();
        headerRow.mIsPopJammerHeader = true;
        return headerRow;
    }

    public boolean isPopJammer() {
        return mUserOptional.isPresent();
    }

    public boolean isTag() {
        return mTag.isPresent();
    }

    public boolean isTagHeader() {
        return mIsTagHeader;
    }

    public boolean isPopJammerHeader() {
        return mIsPopJammerHeader;
    }

    public Optional<JCUser> getUserOptional() {
        return mUserOptional;
    }

    public Optional<String> getTagOptional() {
        return mTag;
    }

    public void setIsFollowing(boolean set) {
        mTagIsFollowing = set;
    }

    public boolean getIsFollowing() {
        return mTagIsFollowing;
    }

    public void setFollowerCount(int count) {
        mTagFollowerCount = count;
    }
    public int getTagFollowerCount() {
        return mTagFollowerCount;
    }
}
