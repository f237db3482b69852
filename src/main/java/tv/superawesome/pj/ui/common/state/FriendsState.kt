package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.Settings2

data class FriendsState(
    val friendId: FriendId? = null,
    val friends: List<Settings2> = mutableListOf(),
    val lastId: String? = null,
    val error: Throwable? = null
): State {
    /**
     * Labels friendId as stateId, so logs show stateId for it.
     */
    override fun toString(): String {
        return "FriendsState(stateId=$friendId, friends=$friends, lastId=$lastId, error=$error)"
    }
}
