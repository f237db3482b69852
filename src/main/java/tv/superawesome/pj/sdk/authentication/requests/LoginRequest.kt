/*
 * Describes a POST to /users/login that carries only username and password as parameters. The
 * environment is handed to BaseRequest unchanged.
 */
package tv.superawesome.pj.sdk.authentication.requests

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

class LoginRequest(environment: NetworkEnvironment,
                   username: String,
                   password: String): BaseRequest(environment) {

    override val path: String
        get() = "/users/login"

    override val method: NetworkMethod
        get() = NetworkMethod.POST

    override val params: Map<String, Any>

    /**
     * Fills the val params once at construction, so the map stays fixed for the request's
     * lifetime.
     */
    init {
        val map = mapOf(
                "username" to username,
                "password" to password)
        this.params = map
    }
}
