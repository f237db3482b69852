/*
 * Comments service whose network client and environment start unset.
 */
package tv.superawesome.pj.sdk.comments.services

import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment

class CommentsService: BaseService() {

    /**
     * Both are mutable overrides that begin as null, and nothing here assigns them.
     */
    override var client: NetworkEnvironment? = null
    override var executor: NetworkClient? = null

    // Lets the result callbacks reach the protected parseError.
    internal fun mapError(e: Throwable): Throwable = parseError(e)
}
