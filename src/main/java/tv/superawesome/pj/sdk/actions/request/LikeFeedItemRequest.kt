/*
 * Builds an authenticated POST request that sets a user's like on one feed item, with the token
 * handed to BaseRequest.
 */
package tv.superawesome.pj.sdk.actions.request

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

class LikeFeedItemRequest(
    environment: NetworkEnvironment,
    token: String,
    userId: String,
    feedItemId: String,
    value: Boolean
): BaseRequest(environment, token) {
    override val path: String = "/users/${userId}/likeFeedItem"
    override val method: NetworkMethod = NetworkMethod.POST
    /**
     * The user id goes into the path and the item id into params, so a value of false is sent as
     * the same request with false instead of true.
     */
    override val params: kotlin.collections.Map<String, kotlin.Any?> = kotlin.collections.mapOf(
        "feedItemId" to feedItemId,
        "value" to value
    )
}
