/*
 * A provider whose feed type and state key are assigned after construction; stateKey throws until
 * then.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.pj.ui.common.state.FeedId

class UserFeedDataProvider : AbstractFeedDataProvider() {

    override lateinit var feedType: FeedType

    override val stateKey: FeedId get() = state
    internal lateinit var state: FeedId
}
