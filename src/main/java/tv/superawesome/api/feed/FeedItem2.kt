package tv.superawesome.api.feed

import tv.superawesome.api.common.Named
import tv.superawesome.api.common.Sortable

interface FeedItem2: Sortable, Named{
    // Sets the item type and returns the item
    fun withType(type: FeedItemTypes): FeedItem2
    /**
     * The type is read-only here, and changing it goes through withType.
     */
    val type: FeedItemTypes
}
