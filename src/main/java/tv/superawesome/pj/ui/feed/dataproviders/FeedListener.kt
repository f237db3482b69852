/*
 * Receives resolved user ids and feed state updates from a provider.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.pj.ui.common.state.FeedState

interface FeedListener {
    fun onUserResolved(userId: String)
    fun onFeedStateUpdated(feedState: FeedState)
}
