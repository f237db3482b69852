package tv.superawesome.pj.sdk.alerts.events

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import tv.superawesome.api.feed.AlertItem
import tv.superawesome.api.feed.FeedItemTypes

/**
 * An alert as returned by the back-end; [jsonData] holds its raw JSON payload.
 */

internal data class Alert(
        @SerializedName("name")
        override val name: String?,

        @SerializedName("id")
        val id: String,

        @Transient
        override val type: FeedItemTypes,

        @SerializedName("data")
        val jsonData: JsonObject,

        @SerializedName("timestamp")
        val timestamp: Long): AlertItem {

    // return a copy of this entity
    override fun clone() = this.copy()

    // return the sort key for this entity
    // which, in this case is the id
    override val sortKey: Comparable<*>
        get() = id

    // return a new entity with the data changed
    override fun setType(data: FeedItemTypes) = this.copy(type = data)
}
