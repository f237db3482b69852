package tv.superawesome.pj.sdk.common.request

import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod
import tv.superawesome.samobilebase.network.NetworkRequest

/**
 * Base of the kit's requests: a GET with no params unless a request says otherwise. The session
 * token, when given, goes in the X-Session-Token header.
 */
abstract class BaseRequest(
    override val environment: NetworkEnvironment,
    private val token: String? = null
) : NetworkRequest {
    override val method: NetworkMethod = NetworkMethod.GET
    override val params: Map<String, Any?>? = null
    override val headers: Map<String, String>
        get() = token?.let { mapOf("X-Session-Token" to it) } ?: emptyMap()
}
