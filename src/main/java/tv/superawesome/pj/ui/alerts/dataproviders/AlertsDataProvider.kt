/*
 * Connects the shared state store to an alerts listener: the store asks references whether a
 * change concerns this provider, then onStateChanged forwards the app state's alert part. The
 * nested callbacks turn follow results into FollowState actions on the same store.
 */
package tv.superawesome.pj.ui.alerts.dataproviders

import tv.superawesome.api.feed.FeedItemList
import tv.superawesome.pj.ui.common.state.AlertState
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.FollowState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore

class AlertsDataProvider : StateReference {

    var listener: AlertsListener? = null
    /**
     * Must be assigned before any nested callback runs, or reading it throws.
     */
    lateinit var state: StateStore

    override fun references(state: State): Boolean {
        return state is AlertState
    }

    override fun onStateChanged(state: AppState) {
        listener?.onAlertState(state.alert)
    }

    private class FollowErrorHandler(
        private val handler: AlertsDataProvider,
        private val userId: String
    ) : (FeedItemList?, Throwable?) -> Unit {

        override fun invoke(items: FeedItemList?, error: Throwable?) {
            // Dispatched whatever the outcome, carrying the items and the error together.
            handler.state.dispatch(FollowState.Error(userId, items, error))
        }
    }

    private class FollowingErrorHandler(
        private val handler: AlertsDataProvider,
        private val followedUserId: String,
        private val position: Int
    ): (Throwable?) -> Unit {

        override fun invoke(error: Throwable?) {
            // Only failures are dispatched; a null error produces no action.
            if (error != null) {
                handler.state.dispatch(FollowState.Following(followedUserId, position, error))
            }
        }
    }

}
