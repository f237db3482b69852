/*
 * Describes a user as Flagged, Prioritized, Sortable and Named, adding a read-only label, three
 * status flags, a limit and two UserBase slots; only isPublic can be set, and clone returns Any.
 */
package tv.superawesome.api.settings

import tv.superawesome.api.user.base.UserBase
import tv.superawesome.api.common.Flagged
import tv.superawesome.api.common.Named
import tv.superawesome.api.common.Prioritized
import tv.superawesome.api.common.Sortable

interface User: Flagged, Prioritized, Sortable, Named{
    val label: String?
    var isPublic: Boolean
    val isMuted: Boolean
    val isHidden: Boolean
    val isLocked: Boolean
    val limit: Int
    val primaryEmail: UserBase?
    val secondaryEmail: UserBase?
    fun clone(): Any

}
