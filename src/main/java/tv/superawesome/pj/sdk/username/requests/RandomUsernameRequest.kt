package tv.superawesome.pj.sdk.username.requests

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment

/**
 * Asks the server for a username that nobody has taken yet.
 */
internal class RandomUsernameRequest(environment: NetworkEnvironment) : BaseRequest(environment) {
    override val path: String = "/users/randomUsername"
}
