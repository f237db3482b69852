/*
 * Sticker reference read from JSON with four nullable string fields. As a Token, its value is the
 * sticker URL.
 */
package tv.superawesome.pj.sdk.common.models

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.token.Token

data class StickerModel(
    @SerializedName("stickerPackId")
    var stickerPackId: String? = null,
    @SerializedName("stickerPackName")
    var stickerPackName: String? = null,
    @SerializedName("stickerId")
    var stickerId: String? = null,
    @SerializedName("stickerUrl")
    var stickerUrl: String? = null

) : Token {
    /**
     * Read on each access, so it is null when stickerUrl was absent and reflects later assignment.
     */
    override val value: String? get() = stickerUrl
}
