/*
 * Turns friend-list fetch results into state actions and hands matching friends state to a
 * listener. Subclasses supply friendType and stateKey. userId and dispatcher are lateinit, so they
 * must be set before fetchUsersHandler or RevertToggleHandler runs, or Kotlin throws
 * UninitializedPropertyAccessException. Actions go out through dispatcher, and the provider later
 * hears back through references and onStateChanged.
 */
package tv.superawesome.pj.ui.friends.dataproviders

import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.FriendId
import tv.superawesome.pj.ui.common.state.FriendRequestState
import tv.superawesome.pj.ui.common.state.FriendsState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.api.settings.SettingsList

abstract class AbstractFriendsDataProvider: StateReference {

    /**
     * Each path equals its constant's name and is the type tag carried by every dispatched Loaded
     * or Failed action.
     */
    protected enum class FriendType(val path: String) {
        FOLLOWERS("FOLLOWERS"),
        FOLLOWING("FOLLOWING")
    }
    
    protected abstract val friendType: FriendType
    abstract val stateKey: FriendId
    protected lateinit var userId: String
    protected lateinit var dispatcher: StateStore
    
    /**
     * Forwards the friends and the error unchanged into a Loaded state tagged with userId and
     * friendType.path, even when both are null.
     */
    protected fun fetchUsersHandler(friends: SettingsList?, error: Throwable?) {
        dispatcher.dispatch(FriendRequestState.Loaded(userId, friendType.path, friends, error))
    }

    /**
     * A state counts only if it is a FriendsState whose friendId equals stateKey; providers with
     * other keys ignore it.
     */
    override fun references(state: State): Boolean =
        state is FriendsState && state.friendId == stateKey
    
    override fun onStateChanged(appState: AppState) {
        // If stateKey has no entry, nothing is reported, so the listener never gets a null state.
        val state = appState.friends[stateKey]
        if (state != null) {
            listener?.onFriendsLoaded(state)
        }
    }

    var listener: FriendsDataListener? = null

    private class RevertToggleHandler(
        private val provider: AbstractFriendsDataProvider,
        private val followedUserId: String,
        private val position: Int
    ) : (Throwable?) -> Unit {

        /**
         * A null error means success and dispatches nothing; a failure carries the row position
         * and followed user id.
         */
        override fun invoke(error: Throwable?) {
            if (error != null) {
                provider.dispatcher.dispatch(
                    FriendRequestState.Failed(
                        provider.userId,
                        provider.friendType.path,
                        followedUserId,
                        position,
                        error
                    )
                )
            }
        }

    }
    
}
