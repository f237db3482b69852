/*
 * Image data read from JSON and exposed through UserBase, where image is the sticker and title is
 * the imageSrc string.
 */
package tv.superawesome.pj.sdk.common.models

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.token.Token
import tv.superawesome.api.user.base.UserBase

data class ImageModel(
        @SerializedName("containsPhoto")
        var containsPhoto: Boolean = false,
        @SerializedName("sticker")
        var sticker: StickerModel? = null,
        @SerializedName("imageSrc")
        var imageSrc: String? = null

) : UserBase {
    /**
     * StickerModel implements Token, so the sticker itself is returned, and it is null when none
     * was sent.
     */
    override val image: Token? get() = sticker
    override val title: String? get() = imageSrc
}
