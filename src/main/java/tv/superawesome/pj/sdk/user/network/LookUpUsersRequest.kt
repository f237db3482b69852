/*
 * Describes a POST to /users/lookUp that carries the user ids as one list under "ids". The list
 * type allows null entries, and they go into the params as given.
 */
package tv.superawesome.pj.sdk.user.network

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

internal class LookUpUsersRequest(
    environment: NetworkEnvironment,
    token: String?,
    userIds: List<String?>
) : BaseRequest(environment, token) {
    override val method: NetworkMethod = NetworkMethod.POST
    override val path: String = "/users/lookUp"
    override val params = mapOf("ids" to userIds)
}
