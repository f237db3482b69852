/*
 * Receives the UserState for a watched user, as pushed by UserProviderImpl.onStateChanged.
 */
package tv.superawesome.pj.ui.user.dataprovider

import tv.superawesome.pj.ui.common.state.UserState

interface UserStateCallback {
    fun onUserState(state: UserState): Unit
}
