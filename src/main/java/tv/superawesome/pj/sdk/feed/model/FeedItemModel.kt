/*
 * Holds one feed post as Gson reads it from JSON and exposes it through Profile, each Profile
 * property being filled from the JSON key in its annotation rather than one of the same name.
 * Posts nest through parent and subItems. Sorting goes by id, and cloning uses the data-class
 * copy.
 */
package tv.superawesome.pj.sdk.feed.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.profile.Profile
import tv.superawesome.api.settings.User
import tv.superawesome.pj.sdk.common.models.RichContentModel
import tv.superawesome.pj.sdk.common.models.StickerModel

data class FeedItemModel(
        @SerializedName("id") val id: String,
        @SerializedName("date") override val createdAt: Long,
        @SerializedName("postingUserId") override val postingUserId: String,
        @SerializedName("postingUser") override var postingUser: User?, //made this object mutable
        @SerializedName("text") override val bio: String?,
        @SerializedName("imageSrc") override val title: String?,
        @SerializedName("containsPhoto") val containsPhoto: Boolean,
        @SerializedName("thumbnailSrc") override val avatarUrl: String?,
        @SerializedName("videoDuration") val videoDuration: Int,
        @SerializedName("videoSrc") override val tags: List<String>,
        @SerializedName("frontEndId") val frontEndId: String?,
        @SerializedName("likeCount") override var score: Int,
        @SerializedName("selfLiked") override var isVisible: Boolean,
        @SerializedName("commentCount") override var count: Int,
        @SerializedName("viewCount") var viewCount: Int,
        @SerializedName("rejamCount") override var total: Int,
        @SerializedName("selfRejammed") override var isComplete: Boolean,
        @SerializedName("rejamOf") override val parent: FeedItemModel?,
        @SerializedName("richContent") override val userModel: RichContentModel?,
        @SerializedName("stickerPositions") val stickerPositions: List<Any>,
        @SerializedName("subItems") val subItems: List<FeedItemModel>,
        @SerializedName("sticker") override val image: StickerModel?) : Profile {

    // Ids compare as Strings, character by character, so "10" sorts before "9".
    override val sortKey: Comparable<*> get() = id

    // copy() is shallow: the clone shares postingUser, the lists and nested posts with the
    // original, and only reassigning a var on one side stays separate.
    override fun clone(): Profile = copy()
}
