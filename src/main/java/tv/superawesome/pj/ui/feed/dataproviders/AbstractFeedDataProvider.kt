/*
 * Base class for feed providers that report request results to a shared StateStore and hear back
 * through its state updates. initialFeedHandler dispatches a Loaded action with the profile id,
 * feed path, result and error. The store then calls onStateChanged, which passes this provider's
 * feed entry, if present, to the listener.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.FeedId
import tv.superawesome.pj.ui.common.state.FeedRequestState
import tv.superawesome.pj.ui.common.state.FeedState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.api.profile.ProfileList

abstract class AbstractFeedDataProvider : StateReference {

    /**
     * Both must be set before any handler runs; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var profileId: String
    internal lateinit var store: StateStore

    internal abstract val feedType: FeedType
    internal abstract val stateKey: FeedId

    var feedListener: FeedListener? = null

    internal fun initialFeedHandler(feedResult: ProfileList?, e: Throwable?) {
        store.dispatch(FeedRequestState.Loaded(profileId, feedType.path, feedResult, e))
    }

    internal fun lookupUserHandler(userId: String?, e: Throwable?) {
        userId?.let {
            feedListener?.onUserResolved(it)
        }
    }

    override fun references(state: State): Boolean = state is FeedState && state.feedId == stateKey

    override fun onStateChanged(state: AppState) {
        val feedState = state.feeds[stateKey]
        feedState?.let {
            feedListener?.onFeedStateUpdated(feedState)
        }
    }

    /**
     * Each path equals the constant's name, e.g. HOME gives "HOME".
     */
    enum class FeedType(val path: String) {
        HOME("HOME"),
        PROFILE("PROFILE"),
        GAMES("GAMES"),
        VIDEO("VIDEO"),
        TAG("TAG")
    }
}
