/*
 * Receives a looked-up user id and each updated state of one feed item.
 */
package tv.superawesome.pj.ui.feeditem.dataproviders

import tv.superawesome.pj.ui.common.state.FeedItemState

interface FeedItemProviderListener {
    fun onUserFound(userId: String)
    fun onFeedItemUpdated(state: FeedItemState)
}
