/*
 * Gson-mapped feed body whose feedItems list is null, not empty, when the JSON lacks that key.
 */
package com.jalromex.popjam.new_structure.model.response

import com.google.gson.annotations.SerializedName
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost

class FeedResponse {

    @SerializedName("feedItems")
    private var feedItems: List<FeedPost>? = null

    fun getFeedItems(): List<FeedPost>? {
        return feedItems
    }
}
