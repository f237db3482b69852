package tv.superawesome.api.comment.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.settings.Settings2
import tv.superawesome.api.sticker.model.Sticker
import tv.superawesome.pj.sdk.common.models.StickerModel

/**
 * Gson-mapped comment. likeCount, selfLiked and postingUser are private vars, so they change only
 * through the CommentItem setters.
 */
data class CommentModel(
        @SerializedName("id")
        val id: String,

        @SerializedName("date")
        val date: Long,

        @SerializedName("postingUserId")
        val postingUserId: String,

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
        private var postingUser: Settings2?): CommentItem
{
    // copy() is shallow: the clone shares stickerPositions, sticker and postingUser with this
    // instance; only reassigned fields diverge afterwards.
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

    // IDs compare as strings, so "10" sorts before "9".
    override fun getSortKey(): Comparable<*> = id

    // Author name, title, score and visibility map onto postingUserId, imageSrc, likeCount and
    // selfLiked respectively.
    override fun getAuthorName(): String = postingUserId

    override fun getTitle(): String? = imageSrc

    override fun getScore(): Int = likeCount

    override fun setScore(value: Int) {
        likeCount = value
    }

    override fun getVisible(): Boolean = selfLiked

    override fun setVisible(value: Boolean) {
        selfLiked = value
    }

    override fun getOwner(): Settings2? = postingUser

    override fun setOwner(value: Settings2?) {
        postingUser = value
    }

    override fun getStickerItem(): Sticker? = sticker
}
