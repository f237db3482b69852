/*
 * Builds an authenticated POST request that adds a text comment from a user to a feed item, with
 * the token handed to BaseRequest.
 */
package tv.superawesome.pj.sdk.actions.request

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

class PostCommentRequest(
    environment: NetworkEnvironment,
    token: String,
    userId: String,
    feedItemId: String,
    value: String
): BaseRequest(environment, token) {
    override val method: NetworkMethod = NetworkMethod.POST
    override val path: String = "/users/${userId}/comment"
    /**
     * containsPhoto is fixed at false, so every comment built here sends only the given value as
     * its text.
     */
    override val params: kotlin.collections.Map<String, kotlin.Any?> = kotlin.collections.mapOf(
        "feedItemId" to feedItemId,
        "containsPhoto" to false,
        "text" to value
    )
}
