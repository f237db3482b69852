/*
 * Holds one comment decoded by Gson and serves it through the CommentItem interface, taking its
 * sort order from the id and its image from the sticker. Score, visibility and owner are the only
 * mutable parts. Their setters write straight into likeCount, selfLiked and postingUser on this
 * instance, so clone is how to get a copy whose changes stay separate.
 */
package tv.superawesome.api.comment.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.settings.User
import tv.superawesome.api.token.Token
import tv.superawesome.pj.sdk.common.models.StickerModel

/**
 * Gson-mapped comment. likeCount and selfLiked are private vars, so they change only through the
 * CommentItem setters.
 */
data class Comment(
        @SerializedName("id")
        val id: String,

        @SerializedName("date")
        val date: Long,

        @SerializedName("postingUserId")
        override val postingUserId: String,

        @SerializedName("containsPhoto")
        val containsPhoto: Boolean,

        @SerializedName("imageSrc")
        val imageSrc: String?,

        @SerializedName("stickerPositions")
        val stickerPositions: List<Any>,

        @SerializedName("text")
        val text: String?,

        @SerializedName("sticker")
        val sticker: StickerModel?,

        @SerializedName("likeCount")
        private var likeCount: Int,

        @SerializedName("selfLiked")
        private var selfLiked: Boolean,

        @SerializedName("postingUser")
        override var postingUser: User?): CommentItem
{
    // Passes every field back to copy unchanged, so the result equals this one. The copy is
    // shallow: stickerPositions, sticker and postingUser are shared references. Later writes to
    // likeCount, selfLiked or postingUser on either object do not reach the other.
    override fun clone(): CommentItem {
        return this.copy(
                id = id,
                date = date,
                postingUserId = postingUserId,
                containsPhoto = containsPhoto,
                imageSrc = imageSrc,
                stickerPositions = stickerPositions,
                text = text,
                sticker = sticker,
                likeCount = likeCount,
                selfLiked = selfLiked,
                postingUser = postingUser
        )
    }

    // Orders by id as a String, so comparison is lexicographic: an id of "10" sorts before "9".
    override val sortKey: Comparable<*> get() = id

    // Author id, title, score and visibility map onto postingUserId, imageSrc, likeCount and
    // selfLiked respectively.
    fun getAuthorId(): String = postingUserId

    override val title: String? get() = imageSrc

    override var score: Int get() = likeCount

        set(value) {
        likeCount = value
    }

    override var isVisible: Boolean get() = selfLiked

        set(value) {
        selfLiked = value
    }

    fun getOwner(): User? = postingUser

    fun setOwner(value: User?) {
        postingUser = value
    }

    // Returned as a Token, so StickerModel must be a Token subtype for this to compile. It is null
    // when the comment has no sticker.
    override val image: Token? get() = sticker
}
