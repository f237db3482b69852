/*
 * Describes a POST to /users/lookUpByUsername that sends all given usernames as one list under the
 * "usernames" key. The environment and optional token go to the base request.
 */
package tv.superawesome.pj.sdk.user.network

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

internal class LookUpUsersByUsernameRequest(
    environment: NetworkEnvironment,
    token: String?,
    usernames: List<String>
) : BaseRequest(environment, token) {
    override val method: NetworkMethod = NetworkMethod.POST
    override val path: String = "/users/lookUpByUsername"
    override val params = mapOf("usernames" to usernames)
}
