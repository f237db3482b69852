/*
 * Ties one feed item, identified by feedItemId, to the shared StateStore and to the like and
 * user-lookup services, and reports results to a FeedItemProviderListener. The four lateinit
 * properties must be set before any method or state callback runs. State updates for the item
 * reach the listener through onStateChanged.
 */
package tv.superawesome.pj.ui.feeditem.dataproviders

import tv.superawesome.pj.ui.common.helpers.userlookup.UserLookupSource
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.FeedItemState
import tv.superawesome.pj.ui.common.state.ItemRequestState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.pj.ui.video.control.VideoPresenter
import tv.superawesome.api.auth.AuthCallbacks

class FeedItemDataProvider: StateReference {
    lateinit var feedItemId: String
    lateinit var userService: AuthCallbacks
    lateinit var stateStore: StateStore
    lateinit var userLookup: UserLookupSource
    var videoProvider: VideoPresenter? = null
    var listener: FeedItemProviderListener? = null

    fun likeFeedItem() {
        val sessionUser = stateStore.state.session.user
        val state = stateStore.state.itemState.get(feedItemId)
        val feedItem = state?.item

        // Does nothing unless both the stored item for feedItemId and the session user are
        // present.
        if (feedItem != null && sessionUser != null) {
            userService.likeFeedItem(
                    feedItem.sortKey as String,
                    sessionUser.sortKey as String,
                    !feedItem.isVisible,
                    sessionUser.text,
                    createErrorHandler(feedItem.sortKey as String)
            )

            // Dispatched as soon as the request is sent, without waiting for its result, with a
            // null error; a failure reported later dispatches a second LikeToggled that carries
            // the error.
            stateStore.dispatch(ItemRequestState.LikeToggled(feedItemId, null))
        }
    }

    fun lookupUser(username: String) {
        userLookup.lookup(username).invoke(::lookupUserHandler)
    }

    /**
     * The error argument is not used, so a failed lookup or a null userId leaves the listener
     * uncalled.
     */
    private fun lookupUserHandler(userId: String?, e: Throwable?) {
        userId?.let {
            listener?.onUserFound(it)
        }
    }

    /**
     * The id is captured per call, so the error dispatch names the item that was liked even if
     * feedItemId changes before the callback runs; a null Throwable dispatches nothing.
     */
    private fun createErrorHandler(feedItemId: String): (Throwable?) -> Unit {
        return {
            it?.let {
                stateStore.dispatch(ItemRequestState.LikeToggled(feedItemId, it))
            }
        }
    }

    /**
     * Only a FeedItemState whose item sortKey equals feedItemId matches; a state with a null item
     * never does.
     */
    override fun references(state: State): Boolean {
        return when (state) {
             is FeedItemState -> state.item?.sortKey == feedItemId
            else -> false
        }
    }

    override fun onStateChanged(state: AppState) {
        val state = state.itemState.get(feedItemId)

        if (state != null) {
            listener?.onFeedItemUpdated(state)
        }
    }

}
