/*
 * Immutable snapshot of one friend list with its id, users, last id and error.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.settings.User

data class FriendsState(
    val friendId: FriendId? = null,
    val friends: List<User> = mutableListOf(),
    val lastId: String? = null,
    val error: Throwable? = null
): State {
    /**
     * Prints friendId under the stateId label.
     */
    override fun toString(): String {
        return "FriendsState(stateId=$friendId, friends=$friends, lastId=$lastId, error=$error)"
    }
}
