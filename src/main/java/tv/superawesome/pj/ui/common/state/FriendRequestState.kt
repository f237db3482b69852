package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.SettingsList

sealed class FriendRequestState: BaseState() {
    /**
     * Starts the friends list of userId and type afresh.
     */
    class Pending(val userId: String, val type: String): FriendRequestState()
    /**
     * friends and error are both nullable, so callers must check each.
     */
    class Loaded(val userId: String,
                 val type: String,
                 val friends: SettingsList?,
                 val error: Throwable?): FriendRequestState()
    class Failed(private val userId: String,
                 private val type: String,
                 val friendUserId: String,
                 private val position: Int,
                 val error: Throwable?): FriendRequestState()
}
