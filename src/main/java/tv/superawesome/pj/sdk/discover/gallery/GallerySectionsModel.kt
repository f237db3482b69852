/*
 * Holds a gallery response as three feed-item lists, read by Gson from the JSON keys games, mixed
 * and videos; games also fills the games property of GroupList.
 */
package tv.superawesome.pj.sdk.discover.gallery

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.group.GroupList
import tv.superawesome.pj.sdk.feed.model.FeedItemModel

internal data class GallerySectionsModel(
        @SerializedName("games")
        override val games: List<FeedItemModel> = ArrayList(),
        @SerializedName("mixed")
        val mixed: List<FeedItemModel> = ArrayList(),
        @SerializedName("videos")
        val videos: List<FeedItemModel> = ArrayList(),
): GroupList
