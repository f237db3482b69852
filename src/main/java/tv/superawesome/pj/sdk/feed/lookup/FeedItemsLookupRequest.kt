/*
 * Describes a POST request to the feed item lookup path, passing the given ids under "ids" and the
 * token on to BaseRequest.
 */
package tv.superawesome.pj.sdk.feed.lookup

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

class FeedItemsLookupRequest(
    environment: NetworkEnvironment,
    token: String?,
    feedItemIds: List<String?>
) : BaseRequest(environment, token) {

    override val method = NetworkMethod.POST
    override val path = "/feedItems/lookUp"
    /**
     * Null entries in feedItemIds are kept in the list as given.
     */
    override val params = mapOf("ids" to feedItemIds)
}
