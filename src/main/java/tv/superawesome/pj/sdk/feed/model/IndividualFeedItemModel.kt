/*
 * Carries one feed post with its users map. Both are nullable and null by default, so readers must
 * check each one before use.
 */
package tv.superawesome.pj.sdk.feed.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.pj.sdk.user.model.UserModel

data class IndividualFeedItemModel(@SerializedName("feedItem") var feedItem: FeedItemModel? = null,
                                   @SerializedName("usersDetails") var users: MutableMap<String, UserModel>? = null)
