package tv.superawesome.pj.ui.common.helpers.userlookup

import tv.superawesome.api.settings.request.SettingsRequestCallbacks
import tv.superawesome.pj.ui.common.state.StateStore

/**
 * Usecase
 * Queries the service with the given username and the logged in user
 */
class UserLookup(
        private val service: SettingsRequestCallbacks,
        private val state: StateStore
): UserLookupSource {

    override fun lookup(username: String): ((String?, Throwable?) -> Unit) -> Unit {
        return { completion: (String?, Throwable?) -> Unit ->
            val user = state.state.session.user
            // The user is read each time the returned function runs; with no user logged in, null
            // is sent as its text.
            service.lookUpUserId(username, user?.text, completion)
        }
    }
}
