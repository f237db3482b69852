package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.feed.FeedItemList

sealed class FollowState : BaseState() {
    /**
     * Starts the alerts of the user value afresh.
     */
    class Idle(val value: String? = null) : FollowState()
    class Following(val followingUserId: String, val count: Int, val error: Throwable?) : FollowState()
    class Error(val userId: String, val alert: FeedItemList?, val error: Throwable?): FollowState()
}
