/*
 * Wraps a list of feed posts together with a map of UserModel entries keyed by string. Both
 * default to empty collections when built without arguments.
 */
package tv.superawesome.pj.sdk.feed.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.profile.ProfileList
import tv.superawesome.pj.sdk.user.model.UserModel

data class FeedItemWrapperModel(@SerializedName("feedItems") override val profiles: List<FeedItemModel> = mutableListOf(),
                                @SerializedName("usersDetails") val usersDetails: MutableMap<String, UserModel> = HashMap()) : ProfileList {


    /**
     * The shallow copy shares the same profiles list and usersDetails map.
     */
    override fun clone(): ProfileList = copy()

}
