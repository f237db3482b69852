/*
 * Describes a user account read from JSON by Gson, exposing it through the User interface. Its
 * overrides let interface members answer with user fields: the sort key is the id, the two email
 * members return the profile and background images, and clone returns a data-class copy.
 */
package tv.superawesome.pj.sdk.user.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.settings.User
import tv.superawesome.api.user.base.UserBase
import tv.superawesome.pj.sdk.common.models.ImageModel

/**
 * Gson fills each property from the JSON key in its SerializedName, so interface members such as
 * level or isPublic carry the values of keys like followersCount or isLoggedUser.
 */
data class UserModel(
    @SerializedName("id")               val id: String,
    @SerializedName("name")             override val name: String?,
    @SerializedName("profileColour")    val profileColour: Int?,
    @SerializedName("bio")              override val label: String?,
    @SerializedName("isLoggedUser")     override var isPublic: Boolean,
    @SerializedName("isStaff")          override val isMuted: Boolean,
    @SerializedName("isPartner")        override val isHidden: Boolean,
    @SerializedName("isPrivate")        val isPrivate: Boolean,
    @SerializedName("isUltra")          override val isLocked: Boolean,
    @SerializedName("isDummy")          val isDummy: Boolean,
    @SerializedName("joinedAt")         val joinedAt: Long,
    @SerializedName("country")          val country: String?,
    @SerializedName("language")         val language: String?,
    @SerializedName("followedUsersCount")   override var priority: Int,
    @SerializedName("followersCount")   override var level: Int,
    @SerializedName("postCount")        override val limit: Int,
    @SerializedName("userLevel")        val userLevel: Int,
    @SerializedName("isFollowing")      var isFollowing: Boolean,
    @SerializedName("isFollowed")       override var isActive: Boolean,
    @SerializedName("profileImage")     val profileImage: ImageModel?,
    @SerializedName("feedBackground")   val feedBackground: ImageModel?,
    @SerializedName("profileBackground") val profileBackground: ImageModel?
): User {
    // Ordering by this key compares id strings character by character, so "10" sorts before "9".
    override val sortKey: Comparable<*>
        get() = id

    // A null image gives null; a non-null image that is not a UserBase makes the cast throw
    // ClassCastException.
    override val primaryEmail: UserBase?
        get() = profileImage as UserBase?

    override val secondaryEmail: UserBase?
        get() = profileBackground as UserBase?

    // a copy with all values kept
    override fun clone(): User = copy()
}
