/*
 * Feed data provider whose feedType and stateKey are lateinit, so reading either before assignment
 * throws.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.pj.ui.common.state.FeedId

class ThirdFeedDataProvider: AbstractFeedDataProvider() {
    override lateinit var feedType: FeedType
    override lateinit var stateKey: FeedId

}
