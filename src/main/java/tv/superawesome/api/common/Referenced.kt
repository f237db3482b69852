/*
 * Declares an optional feed item id and a mutable, nullable Profile stored as the feed item.
 */
package tv.superawesome.api.common

import tv.superawesome.api.profile.Profile

interface Referenced{
    val feedItemId: String?
    var feedItem: Profile?
}
