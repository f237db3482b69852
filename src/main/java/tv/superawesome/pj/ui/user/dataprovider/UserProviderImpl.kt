/*
 * Connects one user's entry in the shared StateStore to a follow service and a listener.
 * toggleFollow sends a follow request and dispatches FollowToggled with no error. A failed request
 * dispatches FollowToggled again, this time with the error. store, service and userId must be set
 * before any method runs.
 */
package tv.superawesome.pj.ui.user.dataprovider

import tv.superawesome.api.auth.AuthCallbacks
import tv.superawesome.api.settings.User
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.AuthState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.pj.ui.common.state.UserState

class UserProviderImpl : UserProvider {
    lateinit var store : StateStore
    lateinit var service : AuthCallbacks
    lateinit var userId : String
    var listener: UserStateCallback? = null

    override fun toggleFollow() {
        // Does nothing unless both the target user and the session user exist.
        store.state.users[userId]
            ?.user?.let { user ->
                store.state.session.user?.let { currentUser ->
                    val userId = currentUser.sortKey as String
                    val targetUserId = user.sortKey as String
                    // Requests the opposite of the current isActive flag.
                    val follow = !user.isActive
                    val token = currentUser.text
                    service.followUser(userId, targetUserId, follow, token, errorHandler(targetUserId))

                    // Dispatched right after followUser is called; errorHandler adds a second
                    // dispatch only for a non-null error.
                    store.dispatch(AuthState.FollowToggled(targetUserId, null))
                }
            }
    }

    internal fun fetchHandler( user: User? , e: Throwable?) {
        user?.let {
            // A null user dispatches nothing, even if e is set.
            store.dispatch(AuthState.UserLoaded(it.sortKey as String, user, e, System.currentTimeMillis()))
        }
    }

    // Reports a failed follow toggle for the given user
    private fun errorHandler(userId: String) : (Throwable?) -> Unit = { e ->
        e?.let { store.dispatch(AuthState.FollowToggled(userId, it)) }
    }

    override fun references(state: State): Boolean {
        when(state) {
            is UserState -> return state.user?.sortKey == userId
        }
        return false
    }

    override fun onStateChanged(state: AppState) {
        state.users[userId]?.let {
            listener?.onUserState(it)
        }
    }
}
