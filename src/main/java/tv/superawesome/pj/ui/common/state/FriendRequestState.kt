package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.SettingsList

sealed class FriendRequestState: BaseState() {
    /**
     * userId and type are mutable and stay null until assigned.
     */
    class Pending protected constructor(): FriendRequestState() {
        var userId: String? = null
        var type: String? = null
    }
    /**
     * friend and error are both nullable, so callers must check each.
     */
    class Loaded(val userId: String,
                 val type: String,
                 val friend: SettingsList?,
                 val error: Throwable?): FriendRequestState()
    class Failed(private val userId: String,
                 private val type: String,
                 val friendUserId: String,
                 private val position: Int,
                 val error: Throwable?): FriendRequestState()
}
