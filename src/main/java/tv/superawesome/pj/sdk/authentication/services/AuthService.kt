/*
 * Signs users in or registers them by building a LoginRequest or CreateUserRequest and sending it
 * through one shared path. That path runs the request on the network client and parses the reply
 * as a LoggedUserModel. It then gives the caller's callback either the parsed value or an error
 * converted by parseError. environment and network must both be assigned before any call, because
 * client and executor read them.
 */
package tv.superawesome.pj.sdk.authentication.services

import java.util.TimeZone
import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.api.comment.request.CommentRequestCallbacks
import tv.superawesome.pj.sdk.authentication.requests.CreateUserRequest
import tv.superawesome.pj.sdk.authentication.requests.LoginRequest
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.common.models.LoggedUserModel
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkRequest

class AuthService: BaseService(), CommentRequestCallbacks {

    /**
     * Read through client on every request. Accessing it before assignment throws
     * UninitializedPropertyAccessException, and the same holds for network via executor.
     */
    lateinit var environment: NetworkEnvironment
    lateinit var network: NetworkClient

    override val client: NetworkEnvironment get() {
        return this.environment
    }

    override val executor: NetworkClient get() {
        return this.network
    }

    override fun login(username: String,
                             password: String,
                             callback: (CommentModel?, Throwable?) -> Unit) {
        val request = LoginRequest(this.client, username, password)
        this.send(request, callback)
    }

    override fun createUser(username: String,
                            password: String,
                            timeZone: String?,
                            firstExtra: String?,
                            secondExtra: String?,
                            thirdExtra: String?,
                            callback: (CommentModel?, Throwable?) -> Unit) {
        // A null timeZone falls back to the ID of the JVM's default zone, so the request always
        // carries a non-null time zone.
        val request = CreateUserRequest(this.client, username, password, timeZone ?: TimeZone.getDefault().id)
        this.send(request, callback)
    }


    private fun send(request: NetworkRequest, callback: (CommentModel?, Throwable?) -> Unit) {
        // A new parser is made for each call, typed to LoggedUserModel, which is the value that
        // reaches the callback on success.
        val parser = ResponseParser<LoggedUserModel>(LoggedUserModel::class.java)

        this
                .executor
                .send(request)
                .map({
                    // Chains parser.execute onto each network result with flatMap, so what reaches
                    // onComplete is the parser's result rather than the raw response.
                    it
                            .flatMap {
                                parser.execute(it)
                            }
                })
                .onComplete { result ->
                    when (result) {
                        is Result.Success -> {
                            // Success passes the parsed value together with a null error.
                            callback.invoke(result.value, null);
                        }
                    // on failure, return the converted error
                        is Result.Failure -> {
                            callback.invoke(null, this.parseError(result.error))
                        }
                    }
                }
    }
}
