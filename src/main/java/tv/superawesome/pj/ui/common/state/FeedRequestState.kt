/*
 * Feed request events: Pending starts a load, Loaded delivers a ProfileList or an error, and
 * Failed reports one item's error.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.profile.ProfileList

sealed class FeedRequestState: BaseState() {
    /**
     * Starts the feed of userId and type afresh.
     */
    class Pending(val userId: String, val type: String): FeedRequestState()
    class Loaded(val userId: String,
                 val type: String,
                 val update: ProfileList?,
                 val error: Throwable?): FeedRequestState()
    /**
     * userId, type and position are private, so outside code can read only feedItemId and error.
     */
    class Failed(private val userId: String,
                 private val type: String,
                 val feedItemId: String,
                 private val position: Int,
                 val error: Throwable?): FeedRequestState()
}
