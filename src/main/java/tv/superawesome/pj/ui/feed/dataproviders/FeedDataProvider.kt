/*
 * A feed provider whose feed type and state key are assigned after construction; stateKey only
 * reads state, so it throws until state is set.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.pj.ui.common.state.FeedId
import tv.superawesome.api.profile.ProfileList
import tv.superawesome.api.profile.Profile
import tv.superawesome.api.settings.User

class FeedDataProvider : AbstractFeedDataProvider() {

    override lateinit var feedType: FeedType

    override val stateKey: FeedId get() = state
    internal lateinit var state: FeedId

    data class InternalWrapperMapper(
            val feedItems: List<Profile>,
            val usersDetails: Map<String, User> = emptyMap()
    ) : ProfileList {

        override val profiles: List<Profile> get() = feedItems

        /**
         * copy() is shallow, so the clone shares the same list and map.
         */
        public override fun clone(): Any = asFeedResult()

        fun asFeedResult(): ProfileList = copy()
    }
}
