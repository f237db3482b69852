/*
 * Describes a POST to /users/checkUsername whose parameters carry the username being tested, built
 * on the given network environment.
 */
package tv.superawesome.pj.sdk.username.requests

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

internal class CheckUsernameRequest(environment: NetworkEnvironment, username: String): BaseRequest(environment) {
    override val path: String = "/users/checkUsername"
    override val method: NetworkMethod = NetworkMethod.POST
    /**
     * A one-entry map, so the username goes out under the key username.
     */
    override val params: Map<String, Any>? = mapOf("username" to username)
}
