/*
 * Gson-mapped sections object carrying three FeedPost lists under the mixed, games and videos
 * keys; each getter returns null when its key is absent from the JSON.
 */
package com.jalromex.popjam.new_structure.model.response

import com.google.gson.annotations.SerializedName
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost

class SectionsResponse {

    @SerializedName("mixed")
    private var mixed: List<FeedPost>? = null

    @SerializedName("games")
    private var games: List<FeedPost>? = null

    @SerializedName("videos")
    private var videos: List<FeedPost>? = null

    fun getMixed(): List<FeedPost>? {
        return mixed
    }

    fun getGames(): List<FeedPost>? {
        return games
    }

    fun getVideos(): List<FeedPost>? {
        return videos
    }
}
