package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.profile.ProfileList

sealed class FeedRequestState: BaseState() {
    /**
     * userId and type are mutable and stay null until assigned.
     */
    class Pending protected constructor(): FeedRequestState() {
        var userId: String? = null
        var type: String? = null
    }
    /**
     * update and error are both nullable, so callers must check each.
     */
    class Loaded(val userId: String,
                 val type: String,
                 val update: ProfileList?,
                 val error: Throwable?): FeedRequestState()
    class Failed(private val userId: String,
                 private val type: String,
                 val feedItemId: String,
                 private val position: Int,
                 val error: Throwable?): FeedRequestState()
}
