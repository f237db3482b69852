/*
 * Holds the top-level gallery response: the sections, plus a map of user details that
 * DiscoverService matches against each item's postingUserId.
 */
package tv.superawesome.pj.sdk.discover.gallery

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.group.GroupHolder
import tv.superawesome.api.group.GroupList
import tv.superawesome.pj.sdk.user.model.UserModel

internal data class GalleryWrapperModel(
        @SerializedName("sections")
        val sections: GallerySectionsModel,
        @SerializedName("usersDetails")
        val usersDetails: Map<String, UserModel>,
): GroupHolder {
        /**
         * Gives GroupHolder callers the same sections object as their GroupList.
         */
        override val group: GroupList
                get() = sections
}
