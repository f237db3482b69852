/*
 * Concrete provider whose friendType and stateKey are lateinit and must be assigned before use.
 * Its nested handler adapts a (list, error) callback into the base fetchUsersHandler, which
 * forwards both values unchanged.
 */
package tv.superawesome.pj.ui.friends.dataproviders

import tv.superawesome.pj.ui.common.state.FriendId
import tv.superawesome.api.settings.SettingsList

class FriendsDataProvider: AbstractFriendsDataProvider() {
    override lateinit var friendType: FriendType
    override lateinit var stateKey: FriendId

    private class FriendsFetchUsersHandler(
        private val provider: FriendsDataProvider
    ) : (SettingsList?, Throwable?) -> Unit {

        override fun invoke(friends: SettingsList?, error: Throwable?) {
            provider.fetchUsersHandler(friends, error)
        }

    }
}
