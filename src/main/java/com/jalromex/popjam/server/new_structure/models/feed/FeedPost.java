/*
 * Wraps one feed post that comes either from the server, as a GetFeedItemResponse or a parsed JSON
 * object, or from the device, as a FeedItemToPost whose image bytes are written to the cache. Most
 * getters read the server response when it is present and otherwise fall back to the local
 * FeedItemToPost. A post built with neither therefore throws IllegalStateException from the
 * fallbacks that read it. Comment, like and self-like changes go through getLatestData, which
 * prefers the copy in FeedPostRequest's cache, and are saved back through that request. Rejams and
 * multi-item sub-items are gathered at construction; rejams are kept newest first, and the newest
 * one sets the feed date.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemContents;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.RichContent;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.jellychat.Video;
import com.jalromex.popjam.managers.AppServices;
import com.jalromex.popjam.model.AdPayload;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.models.AnimatedStickerPosition;
import com.jalromex.popjam.ui.new_structure.utils.ads.FeedPostAdData;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.file.AsyncFileWriter;

import java.io.File;
import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The model which encapsulates the FeedPost, whether that be a local model or a server
 * based model.
 */
public final class FeedPost implements Serializable {
    private static final long serialVersionUID = -5827100940685296205L;
    /**
     * Name of the cache subdirectory for local post images; writeImageDataToDisc uses it both in
     * the directory path and in the relative file name.
     */
    private static final String TEMP_IMAGE_DIR = "TEMP_IMAGE_DIR";

    public enum State {
        SENDING,
        IN_MODERATION,
        LIVE,
    }

    /**
     * Absent for local posts; isPendingModeration, equals and hashCode depend on it.
     */
    private Optional<FeedItemId> mFeedItemId = Optional.absent();
    /**
     * Newest entry of mReJamsInFeed, or absent when there are none; getFeedDate prefers its date.
     */
    private Optional<FeedItem> mLatestRejamOptional = Optional.absent();
    /**
     * The server data; when present it takes precedence over mFeedItemToPostOptional in most
     * getters.
     */
    private Optional<GetFeedItemResponse> mGetFeedItemResponse = Optional.absent();
    private Optional<FeedItemToPost> mFeedItemToPostOptional = Optional.absent();
    private Optional<String> mUrlOptional = Optional.absent();
    /**
     * Set by the response constructor when the post fails isFeedPostCompatible; stays false for
     * local posts and for the default constructor.
     */
    private boolean mNeedToUpdate;
    /**
     * Rejams of this post, re-sorted newest first each time they are filled.
     */
    private List<FeedItem> mReJamsInFeed = new ArrayList<FeedItem>();
    /**
     * Sub-items of a multi-item post, in the order they were added; any entry makes
     * isMultiItemPost true.
     */
    private final ArrayList<FeedItem> mMultiPostItems = new ArrayList<FeedItem>();
    /**
     * Index of the displayed sub-item, stored for callers; nothing here bounds it against
     * mMultiPostItems.
     */
    private int mCurrentItem;
    //defines whether a feedItem is an advert or not.
    private boolean mIsAd = false;
    private AdPayload mAdPayload = null;

    /**
     * Ad data stored by callers through setCachedAdData; it is not read anywhere in this class.
     */
    private FeedPostAdData mCachedData = null;

    /**
     * A non-empty list marks this post as a trending-videos container.
     */
    private List<FeedPost> listTrendingVideos = new ArrayList<>();
    private boolean isSelected;
    /**
     * Null rather than absent unless parseJson or the response constructor sets it.
     */
    private Optional<FeedItem> mFeedItem;
    private boolean isTrendingVideos;

    /**
     * Creates an empty post: every Optional stays absent until parseJson fills it, so fallbacks
     * that call mFeedItemToPostOptional.get() throw until then.
     */
    public FeedPost() {
    }

    /**
     * Decided by the list contents, not by the isTrendingVideos field.
     */
    public boolean isTrendingVideos() {
        return listTrendingVideos.size() > 0;
    }
    public void setTrendingVideos(List<FeedPost> posts) {
        listTrendingVideos = posts;
    }
    public List<FeedPost> getTrendingVideos() {

        return listTrendingVideos;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    /**
     * Fills the post from a server JSON object. The FeedItem and the FeedItemToPost both parse the
     * same object, and a non-null richContent is parsed into the response. All steps share one
     * try, so the first failure is logged and leaves the fields already set in place; for example,
     * a missing rejamOf or subItems key makes get return null.
     */
    public void parseJson(com.google.gson.JsonObject data) {
        try {
            // A null id leaves mFeedItemId unchanged, so the post still reports pending
            // moderation.
            if (!data.get("id").isJsonNull()) {
                mFeedItemId = Optional.of(
                        new FeedItemId(data.get("id").getAsString())
                );

            }
            GetFeedItemResponse response = new GetFeedItemResponse();

            FeedItem item = new FeedItem();
            item.parseJson(data);
            mFeedItem = Optional.of(item);
            response.feedItem = item;
            FeedItemToPost feedItemToPost = new FeedItemToPost();
            feedItemToPost.parseJson(data);
            mFeedItemToPostOptional = Optional.of(feedItemToPost);

            if (data.has("richContent") && !data.get("richContent").isJsonNull()) {
                response.parseJson(data.get("richContent").getAsJsonObject());
            }

            mGetFeedItemResponse = Optional.of(response);

            // Records the rejam, then parses the rejam's own object into this post through a
            // recursive call. That call replaces the id, feed item, response and FeedItemToPost
            // with the rejam's, and it appends further rejams if that object is itself a rejam.
            if (!data.get("rejamOf").isJsonNull()) {
                FeedItem reJam = new FeedItem();
                reJam.parseJson(data.get("rejamOf").getAsJsonObject());

                mReJamsInFeed.add(reJam);
                // Sorts newest first because the comparator compares the dates in reverse; for
                // example, dates 100 and 200 sort as 200, 100.
                Collections.sort(mReJamsInFeed, (lhs, rhs) -> new Date(rhs.getDate()).compareTo(new Date(lhs.getDate())));
                mLatestRejamOptional = Optional.fromNullable(
                        Iterables.getFirst(mReJamsInFeed, null));


                // Clears any local image URL, so image getters rely on the response.
                mUrlOptional = Optional.absent();
                parseJson(data.get("rejamOf").getAsJsonObject());
            }
            // Runs after the recursion returns, so the sub-items of a rejammed object are appended
            // before the outer object's own.
            if (!data.get("subItems").isJsonNull()) {
                for (com.google.gson.JsonElement subItem : data.get("subItems").getAsJsonArray()) {
                    FeedItem multiItemItem = new FeedItem();
                    multiItemItem.parseJson(subItem.getAsJsonObject());
                    mMultiPostItems.add(multiItemItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logError("exception FeedPost" + e.getMessage());
        }
    }

    /**
     * Static comparator method which can be used for comparing items by timestamp, used for sorting
     * the list of ReJams.
     *
     * @return the result of comparison.
     */
    static int compareByDateDescending(FeedItem feedItem1, FeedItem feedItem2) {
        // The arguments are swapped compared with ascending order, so when feedItem1 is newer the
        // result is negative and feedItem1 sorts first.
        return new Date(feedItem2.getDate()).compareTo(new Date(feedItem1.getDate()));
    }

    /**
     * Creates a FeedPost from a FeedItemToPost and writes its image data to the cache.
     * @param feedItemToPost the model from which the FeedPost will be created
     */
    public FeedPost(FeedItemToPost feedItemToPost) {
        // A null model is rejected with InvalidParameterException instead of producing an empty
        // post.
        if (feedItemToPost == null) {
            throw new InvalidParameterException();
        }
        mFeedItemToPostOptional = Optional.of(feedItemToPost);
        // The image is written at construction, so each FeedPost made this way creates a new cache
        // file under a fresh random name.
        mUrlOptional = Optional.of(writeImageDataToDisc(feedItemToPost));
        mNeedToUpdate = false;
    }

    private static String writeImageDataToDisc(FeedItemToPost model) {
        byte[] imageData = model.getImageData();
        String imageName = UUID.randomUUID().toString();
        String imageDirName = AppServices.context.getCacheDir().toString() + "/" + TEMP_IMAGE_DIR + "/";
        String cachedUrl = TEMP_IMAGE_DIR + "/" + imageName;
        boolean override = false;
        AsyncFileWriter asyncFileWriter = new AsyncFileWriter(MCExecutors.disc(), new File(imageDirName + cachedUrl));
        asyncFileWriter.write(imageData, override);
        cachedUrl = "file://" + imageDirName + cachedUrl;

        return cachedUrl;
    }

    /**
     * Creates a FeedPost from a feed item response.
     * @param data the model from which the FeedPost will be created
     */
    public FeedPost(GetFeedItemResponse data) {
        // Rejects both a null response and a response without a feed item, so posts built here
        // always have mFeedItem and mFeedItemId.
        if (data == null) {
            throw new InvalidParameterException();
        }
        Optional<FeedItem> feedItemOptional = Optional.fromNullable(
                data.getFeedItem()
        );
        if (!feedItemOptional.isPresent()) {
            throw new InvalidParameterException();
        }
        mFeedItem = feedItemOptional;
        // Hands additional items to Feed before the two lookups below read sub-items for the same
        // id.
        if (data.getAdditionalFeedItemsSize() > 0) {
            Feed.addSubItems(feedItemOptional.get(), data.getAdditionalFeedItems());
        }
        mFeedItemId = Optional.of(data.getFeedItem().getFeedItemId());
        mGetFeedItemResponse = Optional.of(data);
        // Takes rejams and ordered sub-items from Feed by this post's id; only the rejams are
        // re-sorted, newest first.
        mReJamsInFeed.addAll(Feed.subItemsOf(mFeedItemId.get()));
        mMultiPostItems.addAll(Feed.subItemsInOrder(mFeedItemId.get()));
        Collections.sort(mReJamsInFeed, FeedPost::compareByDateDescending);
        mLatestRejamOptional = Optional.fromNullable(
                Iterables.getFirst(mReJamsInFeed, null));
        mUrlOptional = Optional.absent();

        // Must stay last, because the check reads the response, sub-items and sticker data set
        // above; an incompatible post makes isUpdateNeeded true.
        mNeedToUpdate = !isFeedPostCompatible();
    }

    public Optional<FeedItemId> getFeedItemId() {
        return mFeedItemId;
    }

    /**
     * Date used to order the feed: the newest rejam's date when one exists, otherwise the display
     * date. The fallback argument is computed even when a rejam exists.
     */
    public long getFeedDate() {
        return mLatestRejamOptional.transform(
                (feedItem) -> feedItem.getDate()
        ).or(
                getDisplayDate()
        );
    }

    /**
     * Date of the server feed item; local posts report the current time, so the value changes on
     * every call.
     */
    public long getDisplayDate() {
        return mGetFeedItemResponse.transform(
                (response) -> response.getFeedItem().getDate()
        ).or(
                System.currentTimeMillis()
        );
    }

    public com.google.common.util.concurrent.ListenableFuture<JCUser> getPostingUser() {
        UserRequest userRequest = new UserRequest(getPostingUserId());

        return userRequest.fetch();
    }

    /**
     * Returns the poster from the server response, or the current user for local posts. The
     * current user's id is computed before or chooses between the two, so a NullPointerException
     * on either path, such as having no current user, returns an empty UserId.
     */
    public UserId getPostingUserId() {

        try
        {
           return mGetFeedItemResponse.transform(
                    (response) -> response.getFeedItem().getPosterDetails().getPostingUser()
            ).or(
                    CurrentUser.get().getUserId()
            );

        }
        catch (NullPointerException exp)
        {
            return new  UserId();
        }
    }

    public com.google.common.util.concurrent.ListenableFuture<UserStatsResponse> getUserStats() {
        UserStatsRequest userStatsRequest = new UserStatsRequest(getPostingUserId());

        return userStatsRequest.fetch();
    }

    public List<FeedItem> getReJamsInFeed() {
        return mReJamsInFeed;
    }

    /**
     * Local posts never count as video.
     */
    public boolean isVideo() {
        return mGetFeedItemResponse.transform(
                FeedPost::extractIsVideo
        ).or(
                FeedPost::defaultIsVideo
        );
    }

    /**
     * Rich content means external content that carries a rich content id. Without a response, the
     * FeedItemToPost must be present or get throws IllegalStateException.
     */
    public boolean isRichContent() {
        return mGetFeedItemResponse.transform(
                (response) -> response.getFeedItem().getContents().isSetExternalContent()
                        && response.getFeedItem().getContents().getExternalContent().isSetRichContentId()
        ).or(
                () -> mFeedItemToPostOptional.get().isSetExternalContent()
                        && mFeedItemToPostOptional.get().getExternalContent().isSetRichContentId()
        );
    }

    /**
     * Games are identified exactly as rich content posts are.
     */
    public boolean isGame() {
        return isRichContent();
    }

    public boolean containsPhotoInImage() {
        return mGetFeedItemResponse.transform(
                (getFeedItemResponse) -> getFeedItemResponse.getFeedItem().getContents().isContainsPhoto()
        ).or(
                () -> mFeedItemToPostOptional.get().isContainsPhoto()
        );
    }

    /**
     * Reads the count from getLatestData, so a newer cached copy wins; only server posts work
     * here.
     */
    public String getCommentCount() {
        return Long.toString(getLatestData().getFeedItem().getCommentCount());
    }

    public void incrementCommentCount() {
        // Requires a response, since for local posts mGetFeedItemResponse.get() throws
        // IllegalStateException. The change goes to the latest data, which may be the cached
        // post's object rather than this post's, and is then written back with save().
        GetFeedItemResponse data = getLatestData();
        data.getFeedItem().setCommentCount(data.getFeedItem().getCommentCount() + 1);
        FeedPostRequest feedPostRequest = new FeedPostRequest(mGetFeedItemResponse.get().getFeedItem().getFeedItemId());
        feedPostRequest.save(data);
    }

    public long getLikeCount() {
        return getLatestData().getFeedItem().getLikeCount();
    }

    /**
     * Same write-back as incrementCommentCount: the latest data is changed and saved under this
     * post's own feed item id.
     */
    public void setLikeCount(long likeCount) {
        GetFeedItemResponse data = getLatestData();
        data.getFeedItem().setLikeCount(likeCount);
        FeedPostRequest feedPostRequest = new FeedPostRequest(mGetFeedItemResponse.get().getFeedItem().getFeedItemId());
        feedPostRequest.save(data);
    }

    public boolean isSelfLiked() {
        return getLatestData().getFeedItem().isSelfLiked();
    }

    public void setSelfLiked(boolean isLiked) {
        GetFeedItemResponse data = getLatestData();
        data.getFeedItem().setSelfLiked(isLiked);
        FeedPostRequest feedPostRequest = new FeedPostRequest(mGetFeedItemResponse.get().getFeedItem().getFeedItemId());
        feedPostRequest.save(data);
    }

    /**
     * Returns the response of the FeedPost cached under this post's id when one exists, otherwise
     * this post's own response. Any exception during the lookup, including a cached post that has
     * no response, falls back to the own response. That fallback itself throws
     * IllegalStateException when this post has no response.
     */
    private GetFeedItemResponse getLatestData() {
        try {
            GetFeedItemResponse data = mGetFeedItemResponse.get();
            FeedPostRequest feedPostRequest = new FeedPostRequest(data.getFeedItem().getFeedItemId());
            Optional<FeedPost> feedPostOptional = feedPostRequest.peekCached();
            if (feedPostOptional.isPresent()) {
                data = feedPostOptional.transform(
                        (input) -> input.mGetFeedItemResponse.get()
                ).or(data);
            }

            return data;
        } catch (Exception e) {
            return mGetFeedItemResponse.get();
        }
    }

    static Boolean defaultIsVideo() {
        return false;
    }

    static Boolean extractIsVideo(GetFeedItemResponse data) {
        return data.getFeedItem().getContents().isSetVideo();
    }


    /**
     * Makes no isSet checks on the contents; isRichContent is the matching test.
     */
    public String getRichContentId() {
        return mGetFeedItemResponse.transform(
                (data) -> data.getFeedItem().getContents().getExternalContent().getRichContentId().getValue()
        ).or(
                this::defaultRichContentId
        );
    }

    String defaultRichContentId() {
        return mFeedItemToPostOptional.get().getExternalContent().getRichContentId().getValue();
    }

    /**
     * Only server posts carry rich content; local posts and a null value both give absent.
     */
    public Optional<RichContent> getRichContent() {
        if (mGetFeedItemResponse.isPresent()) {
            return Optional.fromNullable(mGetFeedItemResponse.get().getRichContent());
        }

        return Optional.absent();
    }

    /**
     * Quick null check to see if the object doesn't actually have any data yet.
     *
     * @return whether this object is still in moderation.
     */
    public boolean isPendingModeration() {
        // Local posts built from a FeedItemToPost never get an id, so they always report pending.
        return !mFeedItemId.isPresent();
    }

    /**
     * Takes stickers from the response, or else from the local post, wraps each one, sorts them by
     * AnimatedStickerPosition's natural order and returns an immutable copy. With no data, or on
     * any exception, it returns a new mutable empty list.
     */
    public List<AnimatedStickerPosition> getAnimatedStickerPositions() {
        List<AnimatedStickerPosition> animatedStickerPositions = new ArrayList<>();
        try {
            if (mGetFeedItemResponse.isPresent() || mFeedItemToPostOptional.isPresent()) {
                Set<StickerPosition> stickerPositions = mGetFeedItemResponse.transform(
                        FeedPost::extractStickerPositions
                ).or(
                        this::defaultStickerPositions
                );
                for (StickerPosition position : stickerPositions) {
                    animatedStickerPositions.add(new AnimatedStickerPosition(position));
                }
                Collections.sort(animatedStickerPositions);

                return ImmutableList.copyOf(animatedStickerPositions);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Lists.newArrayList();
    }

    static Set extractStickerPositions(GetFeedItemResponse data) {
        return data.getFeedItem().getContents().getStickerPositions();
    }

    /**
     * A null sticker set on the local post becomes an empty set, as does a missing local post.
     */
    Set defaultStickerPositions() {
        if (mFeedItemToPostOptional.isPresent()) {
            return Optional.fromNullable(
                    mFeedItemToPostOptional.get().getStickerPositions()
            ).or(
                    new HashSet()
            );
        }
        return new HashSet();
    }

    /**
     * Server data wins: a server post without an image location returns an empty string even when
     * a local URL exists. Exceptions also give an empty string.
     */
    public String getImageUrl() {
        try {
            if (mGetFeedItemResponse.isPresent()) {
                FeedItemContents content = mGetFeedItemResponse.get().getFeedItem().getContents();

                return content.isSetImageLocation() ? content.getImageLocation().getLocation() : "";
            } else if (mUrlOptional.isPresent()) {
                return mUrlOptional.get();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public boolean isSetText() {
        return mGetFeedItemResponse.transform(
                FeedPost::extractIsSetText
        ).or(
                this::defaultIsSetText
        );
    }

    static Boolean extractIsSetText(GetFeedItemResponse data) {
        return data.getFeedItem().getContents().isSetText();
    }

    Boolean defaultIsSetText() {
        return mFeedItemToPostOptional.get().isSetText();
    }

    /**
     * Falls back to the local text; any exception, such as neither source being present, gives an
     * empty string.
     */
    public String getText() {
        try {
            return mGetFeedItemResponse.transform(
                    FeedPost::extractText
            ).or(
                    this::defaultText
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    static String extractText(GetFeedItemResponse data) {
        return data.getFeedItem().getContents().getText();
    }

    String defaultText() {
        return mFeedItemToPostOptional.get().getText();
    }

    public long getRejamCount() {
        // Checked before getLatestData(). Posts without a server response report 0.
        if (!mGetFeedItemResponse.isPresent()) {
            return 0;
        }
        GetFeedItemResponse latestData = getLatestData();
        long rejamCount = latestData.getFeedItem().getRejamCount();

        return rejamCount;
    }

    public Optional<ExternalContent> getExternalContent() {
        if (mGetFeedItemResponse.isPresent()) {
            return Optional.fromNullable(
                    mGetFeedItemResponse.get().getFeedItem().getContents().getExternalContent()
            );
        } else {
            return Optional.fromNullable(
                    mFeedItemToPostOptional.get().getExternalContent()
            );
        }
    }

    public boolean isSetReJams() {
        return mReJamsInFeed.size() > 0;
    }

    /**
     * A post counts as a rejam when its contents carry a rejam id; local posts never do.
     */
    public boolean isReJamPost() {
        return mGetFeedItemResponse.transform(
                FeedPost::extractIsReJamPost
        ).or(false);
    }

    static Boolean extractIsReJamPost(GetFeedItemResponse data) {
        return data.getFeedItem().getContents().isSetRejamId();
    }

    /**
     * Absent for local posts.
     */
    public Optional<FeedItemId> getReJamId() {
        return mGetFeedItemResponse.transform(
                FeedPost::extractReJamId
        );
    }

    static FeedItemId extractReJamId(GetFeedItemResponse data) {
        return data.getFeedItem().getContents().getRejamId();
    }

    public boolean isUpdateNeeded() {
        return mNeedToUpdate;
    }

    /**
     * Worked case: an image post with two stickers, one of which has an empty pack name, fails in
     * the loop and returns false, so the constructor sets mNeedToUpdate. A post with no image,
     * rich content, video or sub-items is also incompatible.
     */
    private boolean isFeedPostCompatible() {
        //Rich content, video and multi item posts are always compatible.
        if (isRichContent() || isVideo() || isMultiItemPost()) {

            return true;
        }

        //An image post is compatible when it has no animated stickers,
        //or when every animated sticker has a pack name and a sticker id.
        if (!getImageUrl().isEmpty() && getAnimatedStickerPositions().isEmpty()) {

            return true;
        }

        if (!getImageUrl().isEmpty() && !getAnimatedStickerPositions().isEmpty()) {
            for (AnimatedStickerPosition position : getAnimatedStickerPositions()) {
                if (position.mPackName.isEmpty() || position.mStickerID.isEmpty()) {

                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }

    public boolean isMultiItemPost() {
        return mMultiPostItems.size() > 0;
    }

    /**
     * Checks only the first sub-item; a null or empty location there gives an empty string without
     * trying later items.
     */
    public String getFirstMultiItemPostImageUrl() {
        if (isMultiItemPost()) {
            String url = mMultiPostItems.get(0).getContents().getImageLocation().getLocation();
            if (!Strings.isNullOrEmpty(url)) {
                return url;
            }
        }

        return "";
    }

    public void setIsAd(boolean isAd) {
        mIsAd = isAd;
    }

    public boolean isAd() {
        return mIsAd;
    }

    /**
     * Creates the payload with this post and stores it before its success is known, so a failed
     * setup still replaces mAdPayload; the return value is wasSetupSuccessfully.
     */
    public boolean setUpAdPayload(int postId, com.google.gson.JsonObject item, int placementId,
            int lineItemId, int creativeId) {
        boolean isSuccessful;
        AdPayload adPayload = new AdPayload(postId, item, this);
        mAdPayload = adPayload;
        adPayload.setPlacementId(placementId);
        adPayload.setLineItemId(lineItemId);
        adPayload.setCreativeId(creativeId);
        isSuccessful = adPayload.wasSetupSuccessfully();

        return isSuccessful;
    }

    public void setAdPayload(AdPayload adPayload) {
        mAdPayload = adPayload;
    }

    public AdPayload getAdPayload() {
        return mAdPayload;
    }

    /**
     * Uses transform only for its side effect: the feed item inside the response is changed in
     * place and the result is discarded. Local posts are left unchanged.
     */
    public void setFeedItemDate(long date) {
        if (mGetFeedItemResponse.isPresent()) {
            mGetFeedItemResponse.transform(
                    (response) -> setDateOnResponse(
                            date, response
                    )
            );
        }
    }

    static FeedItem setDateOnResponse(long date, GetFeedItemResponse response) {
        return response.getFeedItem().setDate(date);
    }

    public void setCachedAdData(FeedPostAdData cachedData) {
        mCachedData = cachedData;
    }

    public FeedPostAdData getCachedData() {
        return mCachedData;
    }

    /**
     * Can be null for local posts and before parseJson runs.
     */
    public Optional<FeedItem> getFeedItem() {
        return mFeedItem;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by feed item id value. A non-FeedPost argument, null, or an absent id on
        // either side throws inside the try, and the method prints the stack trace and returns
        // false.
        try {
            FeedPost feedPost = (FeedPost) obj;
            return getFeedItemId().get().value.equals(feedPost.mFeedItemId.get().value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals for posts that have an id; posts without one hash by identity.
        if (mFeedItemId != null && mFeedItemId.isPresent() && mFeedItemId.get().value != null) {
            return mFeedItemId.get().value.hashCode();
        }
        return System.identityHashCode(this);
    }

    /**
     * Null for local posts and for server posts without video.
     */
    public Video getVideo() {
        if (mGetFeedItemResponse.isPresent()) {
            FeedItemContents contents = mGetFeedItemResponse.get().getFeedItem().getContents();
            if (contents.isSetVideo()) {
                return contents.getVideo();
            }
        }
        return null;
    }

    /**
     * A server video with a thumbnail gives its location, and a server post that is not a video
     * gives an empty string. A server video without a thumbnail, and any local post, fall through
     * to the local URL or to an empty string.
     */
    public String getVideoThumbnailUrl() {
        if (mGetFeedItemResponse.isPresent()) {
            FeedItemContents contents = mGetFeedItemResponse.get().getFeedItem().getContents();
            if (contents.isSetVideo()) {
                Video video = contents.getVideo();
                if (video.isSetThumbnailLocation()) {
                    return video.getThumbnailLocation().getLocation();
                }
            } else {
                return "";
            }
        }
        if (mUrlOptional.isPresent()) {
            return mUrlOptional.get();
        }

        return "";
    }

}
