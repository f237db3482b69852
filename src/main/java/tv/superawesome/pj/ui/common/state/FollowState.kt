package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.feed.FeedItemList

sealed class FollowState : BaseState() {
    /**
     * value is never assigned, so it is always null.
     */
    class Idle : FollowState() {
        val value: String? = null
    }
    class Following(val followingUserId: String, val count: Int, val error: Throwable?) : FollowState()
    class Error(val userId: String, val alert: FeedItemList?, val error: Throwable?): FollowState()
}
