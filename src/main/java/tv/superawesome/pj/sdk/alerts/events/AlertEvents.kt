/*
 * Models alert events as Kotlin classes, one per alert kind, nested in AlertEvents so they are
 * named AlertEvents.Shake and so on. Each kind implements FeedItemTypes or one of its nested
 * subtypes, so it can be passed wherever that type is accepted. Gson binds fields marked
 * @SerializedName to those JSON keys. postingUser and feedItem carry no annotation and are var, so
 * they can be set after the event is built. Every class overrides clone(): the data classes return
 * copy(), and NoEvent returns itself.
 */
package tv.superawesome.pj.sdk.alerts.events

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.feed.FeedItemTypes
import tv.superawesome.api.profile.Profile
import tv.superawesome.api.settings.User

/**
 * Has no state or members of its own and only groups the event classes.
 */
class AlertEvents {

    /**
     * Not a data class, so equals() is identity; two separate NoEvent instances are unequal even
     * though neither holds anything.
     */
    class NoEvent : FeedItemTypes {
        // Stateless, so the instance itself serves as its clone
        override fun clone(): FeedItemTypes = this
    }

    /**
     * Carries a time of day as two Ints read from the hour and minute keys; nothing checks their
     * ranges, so values such as 25 or -1 are kept as given.
     */
    data class Shake(override var postingUser: User?,
                     override var feedItem: Profile?,
                     @SerializedName("feedItemId") override val feedItemId: String?,
                     @SerializedName("userId") override val postingUserId: String,
                     @SerializedName("hour") val hour: Int,
                     @SerializedName("minute") val minute: Int) : FeedItemTypes.FeedItemText {
        /**
         * copy() is shallow. The clone gets its own postingUser and feedItem slots, so reassigning
         * them leaves this event untouched, but both point to the same User and Profile
         * objects. Under data-class equals() the clone also equals the original.
         */
        override fun clone(): FeedItemTypes = copy()
    }

    /**
     * Holds only the posting user and its id, with no feedItem or feedItemId.
     */
    data class UserFollowedYou(override var postingUser: User?,
                               @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemLink {
        /**
         * The only field a clone can change independently is postingUser, because postingUserId is
         * a val.
         */
        override fun clone(): FeedItemTypes = copy()
    }

    data class UserLikedYourPost(override var postingUser: User?,
                                 override var feedItem: Profile?,
                                 @SerializedName("feedItemId") override val feedItemId: String?,
                                 @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemPoll {
        override fun clone(): FeedItemTypes = copy()
    }

    /**
     * messageId is read from the JSON key commentId. Renaming the property leaves the wire key
     * unchanged, but editing the annotation changes which key is parsed.
     */
    data class UserLikedYourComment(override var postingUser: User?,
                                    override var feedItem: Profile?,
                                    val text: String?,
                                    @SerializedName("commentId") val messageId: String?,
                                    @SerializedName("feedItemId") override val feedItemId: String?,
                                    @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemQuiz {
        override fun clone(): FeedItemTypes = copy()
    }

    /**
     * Has the same fields and keys as UserLikedYourComment and UserMentionedYouInComment; only the
     * implemented FeedItemTypes subtype differs.
     */
    data class UserRepliedToYourPost(override var postingUser: User?,
                                     override var feedItem: Profile?,
                                     val text: String?,
                                     @SerializedName("commentId") val messageId: String?,
                                     @SerializedName("feedItemId") override val feedItemId: String?,
                                     @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemArticle {
        override fun clone(): FeedItemTypes = copy()
    }

    /**
     * Like UserFollowedYou, carries only the posting user and userId.
     */
    data class UserMadeYouTopHomie(override var postingUser: User?,
                                   @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemAd {
        override fun clone(): FeedItemTypes = copy()
    }

    data class UserMentionedYouInPost(override var postingUser: User?,
                                      override var feedItem: Profile?,
                                      @SerializedName("feedItemId") override val feedItemId: String?,
                                      @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemAlbum {
        override fun clone(): FeedItemTypes = copy()
    }

    data class UserMentionedYouInComment(override var postingUser: User?,
                                         override var feedItem: Profile?,
                                         val text: String?,
                                         @SerializedName("commentId") val messageId: String?,
                                         @SerializedName("feedItemId") override val feedItemId: String?,
                                         @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemEvent {
        override fun clone(): FeedItemTypes = copy()
    }

    data class ReachedNewLevel(override var postingUser: User?,
                               override val postingUserId: String,
                               @SerializedName("level") val level: Int) : FeedItemTypes.FeedItemImage {
        override fun clone(): FeedItemTypes = copy()
    }

    /**
     * followers and level come from their own keys and are stored as given, with no range check
     * between them.
     */
    data class CloseToNewLevel(override var postingUser: User?,
                               override val postingUserId: String,
                               @SerializedName("followers") val followers: Int,
                               @SerializedName("level") val level: Int) : FeedItemTypes.FeedItemVideo {
        override fun clone(): FeedItemTypes = copy()
    }

    /**
     * Has the same fields and keys as UserLikedYourPost and UserMentionedYouInPost.
     */
    data class UserSharedYourPost(override var postingUser: User?,
                                  override var feedItem: Profile?,
                                  @SerializedName("feedItemId") override val feedItemId: String?,
                                  @SerializedName("userId") override val postingUserId: String) : FeedItemTypes.FeedItemLive {
        /**
         * The clone and the original hold the same Profile until one of them has feedItem
         * reassigned.
         */
        override fun clone(): FeedItemTypes = copy()
    }
}
