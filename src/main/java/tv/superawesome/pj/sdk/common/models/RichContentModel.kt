package tv.superawesome.pj.sdk.common.models

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.user.model.UserModel

/**
 * Rich content description read from JSON and exposed as a UserModel. Every field is nullable or
 * defaulted, so missing keys leave null or false.
 */
data class RichContentModel(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("contentType")
        var contentType: String? = null,
        @SerializedName("contentUrl")
        var contentUrl: String? = null,
        @SerializedName("leaderboardUrl")
        var leaderboardUrl: String? = null,
        @SerializedName("requiresLandscape")
        var requiresLandscape: Boolean = false
) : UserModel {
    /**
     * Both getters read the mutable fields on each access, so later assignments to id or
     * contentUrl show through.
     */
    override val sortKey get() = id
    override val username: String? get() = contentUrl
}
