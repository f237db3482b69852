/*
 * Builds an authenticated POST request that sets whether one user follows another, with the token
 * handed to BaseRequest.
 */
package tv.superawesome.pj.sdk.actions.request

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

class FollowUserRequest(
    environment: NetworkEnvironment,
    token: String,
    userId: String,
    value: Boolean,
    followedId: String
): BaseRequest(environment, token) {
    override val method: NetworkMethod = NetworkMethod.POST
    override val path: String = "/users/${userId}/followUser"
    /**
     * The acting user goes into the path and the followed user's id is sent under userId, so
     * userId "a" and followedId "b" give /users/a/followUser with userId=b.
     */
    override val params: kotlin.collections.Map<String, kotlin.Any?> = kotlin.collections.mapOf(
        "userId" to followedId,
        "value" to value
    )
}
