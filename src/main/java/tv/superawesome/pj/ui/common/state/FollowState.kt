/*
 * Follow progress as a sealed hierarchy: idle for an optional user, following at a list position,
 * or an error case with user, alerts and nullable error.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.feed.FeedItemList

sealed class FollowState : BaseState() {
    /**
     * Starts the alerts of the user userId afresh.
     */
    class Idle(val userId: String? = null) : FollowState()
    class Following(val followingUserId: String, val position: Int, val error: Throwable?) : FollowState()
    class Error(val userId: String, val alerts: FeedItemList?, val error: Throwable?): FollowState()
}
