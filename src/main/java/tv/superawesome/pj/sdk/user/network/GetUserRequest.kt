/*
 * Describes a request for one user, addressed by placing the given id directly in the path
 * /users/{userId}.
 */
package tv.superawesome.pj.sdk.user.network

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment

internal class GetUserRequest(
    environment: NetworkEnvironment,
    token: String?,
    userId: String
) : BaseRequest(environment, token) {
    override val path: String = "/users/${userId}"
}
