package tv.superawesome.api.feed

import tv.superawesome.api.common.Named
import tv.superawesome.api.common.Sortable

interface AlertItem: Sortable, Named{
    // Returns a copy of the item with this type
    fun setType(type: FeedItemTypes): AlertItem
    /**
     * The type is read-only here, and changing it goes through withType.
     */
    val type: FeedItemTypes
    fun clone(): Any
}
