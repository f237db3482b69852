/*
 * Runs the session API's two username calls over the network and reports each outcome through a
 * callback. Both methods build a request from the shared environment in client and send it through
 * executor. The raw response then goes through a ResponseParser for the target model class. On
 * completion the callback gets either the parsed model with a null error, or a null model with the
 * error from parseError. Both lateinit properties must be set before either method runs, or Kotlin
 * throws on first access.
 */
package tv.superawesome.pj.sdk.username.services

import tv.superawesome.api.session.SessionState
import tv.superawesome.api.session.RandomUsername
import tv.superawesome.api.session.request.SessionRequestCallbacks
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.username.models.RandomUsernameModel
import tv.superawesome.pj.sdk.username.models.VerifiedUsernameModel
import tv.superawesome.pj.sdk.username.requests.CheckUsernameRequest
import tv.superawesome.pj.sdk.username.requests.RandomUsernameRequest
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.parser.ResponseParser

internal class UsernameService : BaseService(),
    SessionRequestCallbacks {

    /**
     * This is the environment given to each request; the NetworkClient that sends requests is
     * executor.
     */
    public override lateinit var client: NetworkEnvironment
    public override lateinit var executor: NetworkClient

    /**
     * Asks the server for a free username; the callback gets it as the model's username.
     */
    override fun fetchRandomUsername(callback: (RandomUsername?, Throwable?) -> Unit) {
        ResponseParser(RandomUsernameModel::class.java).let { parser ->
            executor.send(RandomUsernameRequest(client)).map { result ->
                result.flatMap(parser::execute)
            }.onComplete { result ->
                when (result) {
                    is Result.Success -> callback(result.value, null)
                    is Result.Failure -> callback(null, parseError(result.error))
                }
            }
        }
    }

    override fun checkUsername(
        username: String,
        callback: (model: SessionState?, error: Throwable?) -> Unit
    ) {
        // A new parser per call, typed to VerifiedUsernameModel so Gson maps available and
        // allowed.
        ResponseParser(VerifiedUsernameModel::class.java).let { parser ->
            CheckUsernameRequest(client, username).let {
                // flatMap runs the parser only on a successful response, so a parse failure lands
                // in the Failure branch too.
                executor.send(it).map { result ->
                    result.flatMap(parser::execute)
                }.onComplete { result ->
                    when (result) {
                        is Result.Success -> {
                            callback(result.value, null)
                        }
                        is Result.Failure -> {
                            // The model is null here, so callers check the error first.
                            callback(null, parseError(result.error))
                        }
                    }
                }
            }
        }
    }

}
