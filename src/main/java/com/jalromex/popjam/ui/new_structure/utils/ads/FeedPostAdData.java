/*
 * Holds one ad entry for the feed. The id, payload and timestamp are fixed at construction, the
 * three ad ids default to -1 until set, and the ten event URLs default to empty strings until set.
 * The feed item and feed post are transient, so Gson, which skips transient fields by default,
 * leaves them out when storing. After a restore they read null until setCachedFeedItem and
 * setCachedFeedPost attach them again.
 */
package com.jalromex.popjam.ui.new_structure.utils.ads;

import com.google.gson.JsonObject;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

/**
 * One ad kept by FeedPostAdCache: the ad's feed item id, its payload, when it was shown, its ids
 * and its custom event URLs. FeedPostAdCache stores these as JSON; the feed item and post are
 * transient, so they are attached again from the server after a restore.
 */
public class FeedPostAdData {

    /**
     * Final and set only in the constructor; isDuplicateOf compares against this id.
     */
    private final FeedItemId feedItemId;
    private final JsonObject payload;
    private final long timestamp;

    /**
     * -1 marks an id that no setter has stored yet.
     */
    private int placementId = -1;
    private int lineItemId = -1;
    private int creativeId = -1;

    /**
     * Every event URL starts as an empty string rather than null, so it can be read without a null
     * check unless a setter later stores null.
     */
    private String customEventUrlHeart = "";
    private String customEventUrlAvatar = "";
    private String customEventUrlComment = "";
    private String customEventUrlUnheart = "";
    private String customEventUrlActionButton = "";
    private String customEventUrlCanvas = "";
    private String customEventUrlView = "";
    private String customEventUrlFollow = "";
    private String customEventUrlUnfollow = "";
    private String customEventUrlStorySwipe = "";

    /**
     * Transient fields are not serialised, so these hold only in-memory objects and are null until
     * set.
     */
    private transient FeedItem cachedFeedItem;
    private transient FeedPost cachedFeedPost;

    /**
     * The payload object is stored as passed, not copied, so later changes the caller makes to it
     * show here.
     */
    public FeedPostAdData(FeedItemId feedItemId, JsonObject payload, long timestamp) {
        this.feedItemId = feedItemId;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * Compares the id values, so a copy of the same id counts as a duplicate.
     */
    public boolean isDuplicateOf(FeedItemId other) {
        // Returns false rather than throwing when either id is null; the stored id's value must
        // not be null, or the equals call throws.
        return other != null && feedItemId != null && feedItemId.getValue().equals(other.getValue());
    }

    public FeedItemId getFeedItemID() {
        return feedItemId;
    }

    public JsonObject getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Null until setCachedFeedItem is called, including after every restore.
     */
    public FeedItem getFeedItem() {
        return cachedFeedItem;
    }

    public void setCachedFeedItem(FeedItem feedItem) {
        cachedFeedItem = feedItem;
    }

    /**
     * Null until setCachedFeedPost is called, including after every restore.
     */
    public FeedPost getFeedPost() {
        return cachedFeedPost;
    }

    public void setCachedFeedPost(FeedPost feedPost) {
        cachedFeedPost = feedPost;
    }

    public int getPlacementId() {
        return placementId;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public int getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(int lineItemId) {
        this.lineItemId = lineItemId;
    }

    public int getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(int creativeId) {
        this.creativeId = creativeId;
    }

    public String getCustomEventUrlHeart() {
        return customEventUrlHeart;
    }

    public void setCustomEventUrlHeart(String url) {
        customEventUrlHeart = url;
    }

    public String getCustomEventUrlAvatar() {
        return customEventUrlAvatar;
    }

    public void setCustomEventUrlAvatar(String url) {
        customEventUrlAvatar = url;
    }

    public String getCustomEventUrlComment() {
        return customEventUrlComment;
    }

    public void setCustomEventUrlComment(String url) {
        customEventUrlComment = url;
    }

    public String getCustomEventUrlUnheart() {
        return customEventUrlUnheart;
    }

    public void setCustomEventUrlUnheart(String url) {
        customEventUrlUnheart = url;
    }

    public String getCustomEventUrlActionButton() {
        return customEventUrlActionButton;
    }

    public void setCustomEventUrlActionButton(String url) {
        customEventUrlActionButton = url;
    }

    public String getCustomEventUrlCanvas() {
        return customEventUrlCanvas;
    }

    public void setCustomEventUrlCanvas(String url) {
        customEventUrlCanvas = url;
    }

    public String getCustomEventUrlView() {
        return customEventUrlView;
    }

    public void setCustomEventUrlView(String url) {
        customEventUrlView = url;
    }

    public String getCustomEventUrlFollow() {
        return customEventUrlFollow;
    }

    public void setCustomEventUrlFollow(String url) {
        customEventUrlFollow = url;
    }

    public String getCustomEventUrlUnfollow() {
        return customEventUrlUnfollow;
    }

    public void setCustomEventUrlUnfollow(String url) {
        customEventUrlUnfollow = url;
    }

    public String getCustomEventUrlStorySwipe() {
        return customEventUrlStorySwipe;
    }

    /**
     * Like the other URL setters it stores the value as given, so passing null replaces the
     * empty-string default with null.
     */
    public void setCustomEventUrlStorySwipe(String url) {
        customEventUrlStorySwipe = url;
    }
}
