package com.jalromex.popjam.server.contact_book;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.logging.AppLogger;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.BinaryDataLocation;
import com.jalromex.jellychat.FeedBackground;
import com.jalromex.jellychat.ProfileBackground;
import com.jalromex.jellychat.ProfileDetails;
import com.jalromex.jellychat.ProfileImage;
import com.jalromex.jellychat.Reputation;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.stickers.DownloadContentRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.ISection;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * The type Jc user.
 */
public final class JCUser implements ISection, Serializable {

    /**
     * Keep this value unchanged so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = -2054470450481726918L;
    private User mUser;

    /**
     * Instantiates a new Jc user.
     *
     * @param user the jelly user object
     */
    public JCUser(final User user) {
        mUser = user;
    }

    /**
     * Gets referrals.
     *
     * @return the referrals
     */
    final long getReferrals() {
        if (mUser != null) {
            Reputation reputation = mUser.getReputation();
            if (reputation != null) {
                return reputation.getReferrals();
            }
        }
        return 0;
    }

    /**
     * Gets reputation.
     *
     * @return the reputation
     */
    public final JCUserReputation getReputation() {
        return JCUserReputation.getReputationForReferrals(getReferrals());
    }

    /**
     * Gets user.
     *
     * @return the user
     */
    public User getUser() {
        // Fills in an empty User on first call, so callers never get null, and later null checks
        // on mUser then pass.
        if (mUser == null) {
            mUser = new User();
        }
        return mUser;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public final String getName() {
        // The unique name is preferred over the display name. "Error" is returned when there is no
        // user or neither name is set.
        if (mUser == null) {
            return "Error";
        } else if (mUser.isSetUniqueName()) {
            return mUser.getUniqueName();
        } else if (mUser.isSetName()) {
            return mUser.getName();
        }
        return "Error";
    }

    /**
     * Returns the date the user joined the app
     * @return the join date
     */
    public Date getJoinDate() {
        long time = getUser().getUserDates().getJoinedAt();
        return new Date(time);
    }

    /**
     * Attempt to determine if the user joined before the first superawesome release, by comparing the date they joined, with the release date.
     * @return true if user joined before 3 November 2015, false otherwise.
     */
    public boolean joinedBeforeFirstSuperAwesomeRelease() {
        Date joinDate = getJoinDate();
        AppLogger.debug("user join date: " + joinDate);
        // The same Calendar instance is changed in place. Only year through minute are set, so
        // seconds and milliseconds keep the current clock's values, and the cutoff is in the
        // device's local time zone.
        Calendar firstSuperAwesomeRelease = Calendar.getInstance();
        firstSuperAwesomeRelease.set(2015, Calendar.NOVEMBER, 3, 0, 0);
        return joinDate.before(firstSuperAwesomeRelease.getTime());
    }
    /**
     * Gets bio.
     *
     * @return the bio
     */
    public final String getBio() {
        if ((mUser != null) && (mUser.isSetProfileDetails()) &&
                (mUser.getProfileDetails().isSetBio())) {
            return mUser.getProfileDetails().getBio();
        } else {
            return null;
        }
    }

    /**
     * Sets bio.
     *
     * @param bio the bio
     */
    public final void setBio(final String bio) {
        // Does nothing when there is no user. Existing details are reused so other profile fields
        // are kept.
        if (mUser != null) {
            ProfileDetails profileDetails;
            if (mUser.isSetProfileDetails()) {
                profileDetails = mUser.getProfileDetails();
            } else {
                profileDetails = new ProfileDetails();
            }
            profileDetails.setBio(bio);
            // Setting the details back is needed when a fresh ProfileDetails was created above.
            // Otherwise the new bio would never be attached.
            mUser.setProfileDetails(profileDetails);
        }
    }

    /**
     * Gets profile colour.
     *
     * @param context the context
     * @return the profile colour
     */
    public final int getProfileColour(final Context context) {
        // A colour stored in the profile always wins. Without one, the result is the blue paint
        // item's RGB, or Color.BLUE when there is no such paint item. Unlike getBio, this reads mUser without
        // a null check.
        int colour;
        PaintItemModel item = JCApp.getItemManager(context).getBluePaint();
        if (item != null) {
            colour = Color.rgb(Integer.valueOf(item.getR()), Integer.valueOf(item.getG()),
                    Integer.valueOf(item.getB()));
        } else {
            colour = Color.BLUE;
        }

        if (mUser.isSetProfileDetails() && mUser.getProfileDetails().isSetProfileColour()) {
            colour = mUser.getProfileDetails().getProfileColour();

            // The stored colour is padded to six hex digits so parseColor gets a valid RGB code.
            // For example 0xFF gives "FF", which is padded to "0000FF", which parses as opaque
            // blue. A negative int gives eight digits and parses as #AARRGGBB. Seven digits (for
            // example 0x0FFFFFFF) make parseColor throw; the catch then keeps the raw stored int.
            String hexcode = Integer.toHexString(colour).toUpperCase();
            if (hexcode.length() < 6) {
                hexcode = String.format("%06x", colour).toUpperCase();
            }

            try {
                colour = Color.parseColor("#" + hexcode);
            } catch (IllegalArgumentException e) {
                AppLogger.error("error: ", e);
            }
        }
        return colour;
    }

    /**
     * Sets profile colour.
     *
     * @param colour the colour
     */
    public final void setProfileColour(final int colour) {
        ProfileDetails profileDetails;
        if (mUser.isSetProfileDetails()) {
            profileDetails = mUser.getProfileDetails();
        } else {
            profileDetails = new ProfileDetails();
        }
        profileDetails.setProfileColour(colour);
        mUser.setProfileDetails(profileDetails);
    }

    /**
     * Load feed background.
     *
     * @param context    the context
     * @param background the background
     */
    public final void loadFeedBackground(final Context context, final RelativeLayout background) {
        Optional<Drawable> drawable = Optional.absent();

        if (mUser.isSetProfileDetails() && mUser.getProfileDetails().isSetFeedBackground()
                && mUser.getProfileDetails().getFeedBackground().isSetSticker()) {
            drawable = Optional.of(DrawableUtils.getTiledDrawableByName(context,
                    mUser.getProfileDetails().getFeedBackground().getSticker().getStickerId()));
        }

        // The default pattern is built even when a sticker drawable exists, because the argument
        // to or is always evaluated.
        background.setBackgroundDrawable(null);
        background.setBackgroundDrawable(drawable.or(DrawableUtils.getTiledDrawableByName(context, "pattern_circles")));
    }

    /**
     * Sets feed background.
     *
     * @param sticker the sticker
     */
    public final void setFeedBackground(final SelectedSticker sticker) {
        ProfileDetails profileDetails;
        if (mUser.isSetProfileDetails()) {
            profileDetails = mUser.getProfileDetails();
        } else {
            profileDetails = new ProfileDetails();
        }
        profileDetails.setFeedBackground(new FeedBackground().setSticker(sticker));
        mUser.setProfileDetails(profileDetails);
    }

    /**
     * Load profile background.
     *
     * @param context    the context
     * @param background the background
     */
    public final void loadProfileBackground(final Context context, final ImageView background) {
        if (mUser.isSetProfileDetails() && mUser.getProfileDetails().isSetProfileBackground()) {
            // The local file is loaded without the cache so a newly saved background replaces a
            // stale cached copy. If a background is set but has no location, the view is left
            // untouched.
            if (CurrentUser.isLoggedInUser(mUser.getUserId()) && hasLocalProfileImage(context)) {
                MCImageLoader.loadImageNoCache(context, "file://" + getLocalProfileImageUri(context),
                        background);
            } else {
                BinaryDataLocation backgroundLocation = mUser.getProfileDetails()
                        .getProfileBackground().getImageLocation();
                if (backgroundLocation != null) {
                    MCImageLoader.loadImageInto(context, backgroundLocation.getLocation(), background);
                }
            }
        } else {
            background.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.profile_default));
        }
    }

    /**
     * Sets profile background.
     *
     * @param url the url
     */
    public final void setProfileBackground(final String url) {
        ProfileDetails profileDetails;
        if (mUser.isSetProfileDetails()) {
            profileDetails = mUser.getProfileDetails();
        } else {
            profileDetails = new ProfileDetails();
        }
        BinaryDataLocation location = new BinaryDataLocation().setLocation(url);
        profileDetails.setProfileBackground(new ProfileBackground().setImageLocation(location));
        mUser.setProfileDetails(profileDetails);
    }

    /**
     * Load avatar image.
     *
     * @param context the context
     * @param avatar  the avatar
     */
    public final ListenableFuture<String> loadAvatarImage(final Context context, final ImageView avatar) {
        Preconditions.checkNotNull(avatar);

        // Checked in this order: sticker avatar, then image location, then the bundled default.
        // The returned future holds the path or URL that was chosen.
        if (mUser.isSetProfileDetails() && mUser.getProfileDetails().isSetProfileImage()) {
            if (mUser.getProfileDetails().getProfileImage().isSetSticker()) {
                SelectedSticker avatarSticker = mUser.getProfileDetails().getProfileImage()
                        .getSticker();
                if (avatarSticker != null) {
                    return getAvatarSticker(context, avatarSticker, avatar);
                } else {
                    return getDefaultProfile(context, avatar);
                }
            } else {
                CurrentUser.isLoggedInUser(mUser);
                BinaryDataLocation avatarLocation = mUser.getProfileDetails().getProfileImage()
                        .getImageLocation();
                if (avatarLocation != null) {
                    String avatarImageUrl = avatarLocation.getLocation();
                    MCImageLoader.loadImage(avatarImageUrl, avatar, MCImageLoader.Thumbnail.S);
                    return Futures.immediateFuture(avatarImageUrl);
                } else {
                    return getDefaultProfile(context, avatar);
                }
            }
        } else {
            return getDefaultProfile(context, avatar);
        }
    }

    private ListenableFuture<String> getDefaultProfile(final Context context, final ImageView avatar) {
        Uri profileDefaultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.getPackageName()
                + "/" + R.drawable.avatar_settings_pic);
        MCImageLoader.loadImageInto(context, profileDefaultUri.toString(), avatar);

        return Futures.immediateFuture(profileDefaultUri.toString());
    }

    /**
     * Load avatar url.
     *
     * @param context the context
     */
    public final ListenableFuture<String> loadAvatarUrl(final Context context) {
        if (mUser.isSetProfileDetails() && mUser.getProfileDetails().isSetProfileImage()) {
            if (mUser.getProfileDetails().getProfileImage().isSetSticker()) {
                SelectedSticker avatarSticker = mUser.getProfileDetails().getProfileImage()
                        .getSticker();

                DownloadContentRequest newRequest = new DownloadContentRequest(context);
                return newRequest.getStickerImagePath(avatarSticker.getStickerId());
            } else {
                // For the logged-in user, a saved local file takes priority over the remote
                // location. An image with neither sticker nor location falls through to the
                // default "avatar" sticker.
                if (CurrentUser.isLoggedInUser(mUser.getUserId()) && hasLocalAvatarImage(context)) {
                    return Futures.immediateFuture("file://" + getLocalAvatarImageUri(context));
                } else {
                    BinaryDataLocation avatarLocation = mUser.getProfileDetails().getProfileImage()
                            .getImageLocation();
                    if (avatarLocation != null) {
                        return Futures.immediateFuture(avatarLocation.getLocation());
                    }
                }
            }
        }

        // Finally if no data, just return a default sticker avatar
        DownloadContentRequest newRequest = new DownloadContentRequest(context);
        return newRequest.getStickerImagePath("avatar");
    }

    /**
     * Sets avatar image.
     *
     * @param url the url
     */
    public final void setAvatarImage(final String url) {
        ProfileDetails profileDetails;
        if (mUser.isSetProfileDetails()) {
            profileDetails = mUser.getProfileDetails();
        } else {
            profileDetails = new ProfileDetails();
        }
        BinaryDataLocation location = new BinaryDataLocation().setLocation(url);
        // A new ProfileImage replaces any sticker avatar, so a sticker and an image location are
        // never both kept. setProfileImage does the reverse.
        profileDetails.setProfileImage(new ProfileImage().setImageLocation(location));
        mUser.setProfileDetails(profileDetails);
    }

    /**
     * Sets profile image.
     *
     * @param sticker the sticker
     */
    public final void setProfileImage(final SelectedSticker sticker) {
        ProfileDetails profileDetails;
        if (mUser.isSetProfileDetails()) {
            profileDetails = mUser.getProfileDetails();
        } else {
            profileDetails = new ProfileDetails();
        }
        profileDetails.setProfileImage(new ProfileImage().setSticker(sticker));
        mUser.setProfileDetails(profileDetails);
    }

    /**
     * Gets the avatar sticker image path and loads it into the avatar view.
     *
     * @param context         the context
     * @param avatarSticker   the avatar sticker
     * @param avatar          the avatar
     */
    private ListenableFuture<String> getAvatarSticker(final Context context, final SelectedSticker avatarSticker,
                                            final ImageView avatar) {
        DownloadContentRequest newRequest = new DownloadContentRequest(context);
        ListenableFuture future = newRequest.getStickerImagePath(avatarSticker.getStickerId());

        // The callback runs on the UI executor because it loads into an ImageView. On failure the
        // view is left as it was. The returned future is the path lookup itself, so it can
        // complete before the thumbnail has been drawn.
        Futures.addCallback(future, new FutureCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                loadThumbnail(result);
            }

            @Override
            public void onFailure(final Throwable t) {
                return;
            }

            public void loadThumbnail(final String path) {
                MCImageLoader.loadImage(path, avatar, MCImageLoader.Thumbnail.S);
            }
        }, MCExecutors.UI());

        return future;
    }

    /**
     * Has local avatar image.
     *
     * @param context the context
     */
    private boolean hasLocalAvatarImage(final Context context) {
        String uri = getLocalAvatarImageUri(context);
        File file = new File(uri);
        return file.exists();
    }

    /**
     * Has local profile image.
     *
     * @param context the context
     */
    private boolean hasLocalProfileImage(final Context context) {
        String uri = getLocalProfileImageUri(context);
        File file = new File(uri);
        return file.exists();
    }

    /**
     * Gets local avatar image uri.
     *
     * @param context the context
     */
    public final String getLocalAvatarImageUri(final Context context) {
        return (context != null) ? context.getFilesDir().getAbsolutePath() + "/avatarImage" : "";
    }

    /**
     * Gets local profile image uri.
     *
     * @param context the context
     */
    public final String getLocalProfileImageUri(final Context context) {
        return (context != null) ? context.getFilesDir().getAbsolutePath() + "/profileImage" : "";
    }

    /**
     * Is staff.
     *
     * @return the boolean
     */
    public final boolean isStaff() {
        return mUser.isIsStaff();
    }

    /**
     * Is verified.
     *
     * @return the boolean
     */
    public final boolean isVerified() {
        // Reports the partner flag.
        return mUser.isIsPartner();
    }

    public boolean isUltra() {
        return mUser.isIsUltra();
    }

    /**
     * Is section.
     *
     * @return the boolean
     */
    @Override
    public final boolean isSection() {
        return false;
    }

    /**
     * Send follow event.
     *
     * @param context       the context
     * @param followChannel the follow channel
     */
    public final void sendFollowEvent(final Context context, final String followChannel) {
        Eventing.INSTANCE.userFollowed(mUser.getUserId().getValue(), followChannel);
    }

    /**
     * Send unfollow event.
     *
     * @param context         the context
     * @param unfollowChannel the unfollow channel id
     */
    public final void sendUnfollowEvent(final Context context, final String unfollowChannel) {
        Eventing.INSTANCE.userUnfollowed(mUser.getUserId().getValue(), unfollowChannel);
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public final UserId getUserId() {
        return this.mUser.getUserId();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        JCUser that = (JCUser) o;

        // Equality and hashCode both delegate to the wrapped User. Two wrappers holding null are
        // equal and hash to 0.
        return !(mUser != null ? !mUser.equals(that.mUser) : that.mUser != null);
    }

    @Override
    public final int hashCode() {
        return mUser != null ? mUser.hashCode() : 0;
    }
}
