/*
 * Wraps one post under the feedItem key, which stays null unless set.
 */
package tv.superawesome.pj.sdk.feed.model

import com.google.gson.annotations.SerializedName

data class PostToFeedModel(@SerializedName("feedItem") var feedItem: FeedItemModel? = null)
