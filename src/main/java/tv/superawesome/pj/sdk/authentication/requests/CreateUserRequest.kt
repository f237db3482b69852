/*
 * Describes a POST to /users that creates an account, carrying username, password and timeZone as
 * its parameter map.
 */
package tv.superawesome.pj.sdk.authentication.requests

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkMethod

class CreateUserRequest(environment: NetworkEnvironment,
                        username: String,
                        password: String,
                        timeZone: String): BaseRequest(environment) {

    override val method: NetworkMethod
        get() = NetworkMethod.POST

    override val params: Map<String, Any>

    override val path: String
        get() = "/users"

    /**
     * params has no initializer, so it must be assigned here exactly once. The time zone arrives
     * already resolved, since this constructor takes a non-null String.
     */
    init {
        val map = mapOf(
                "username" to username,
                "password" to password,
                "timeZone" to timeZone)

        this.params = map
    }
}
