/*
 * Callback through which a provider delivers the friends state found under its key.
 */
package tv.superawesome.pj.ui.friends.dataproviders

import tv.superawesome.pj.ui.common.state.FriendsState

interface FriendsDataListener {
    fun onFriendsLoaded(state: FriendsState)
}
