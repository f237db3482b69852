/*
 * Gson wrapper for an alerts response, exposing its alerts list as FeedItemList items.
 */
package tv.superawesome.pj.sdk.alerts.events

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.feed.FeedItemList

internal data class AlertWrapper(
        @SerializedName("alerts")
        override val items: List<Alert>): FeedItemList {
    override fun clone() = this.copy()
}
