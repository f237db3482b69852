package tv.superawesome.pj.sdk.username.services

import tv.superawesome.api.username.models.UsernameModel
import tv.superawesome.api.username.models.VerifiedUsername
import tv.superawesome.api.username.services.UsernameServiceType
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.username.models.VerifiedUsernameModel
import tv.superawesome.pj.sdk.username.requests.CheckUsernameRequest
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.parser.ResponseParser

internal class UsernameService : BaseService(),
    UsernameServiceType {

    /**
     * Both must be assigned before checkUsername runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var client: NetworkEnvironment
    override lateinit var executor: NetworkClient

    override fun getUsername(callback: (UsernameModel?, Throwable?) -> Unit) {
        TODO("not implemented")
    }

    override fun checkUsername(
        username: String,
        callback: (model: VerifiedUsername?, error: Throwable?) -> Unit
    ) {
        // The parser targets VerifiedUsernameModel, so the callback gets that concrete model
        // through the VerifiedUsername type.
        ResponseParser(VerifiedUsernameModel::class.java).let { parser ->
            CheckUsernameRequest(client, username).let {
                // Parsing runs only on a successful response; a failed result passes through map
                // unchanged.
                executor.execute(it).thenMap { result ->
                    result.map(parser::execute)
                }.onComplete { result ->
                    when (result) {
                        is Result.Success -> {
                            // Each callback carries exactly one non-null value: the model or the
                            // error.
                            callback(result.data, null)
                        }
                        is Result.Failure -> {
                            callback(null, mapError(result.error))
                        }
                    }
                }
            }
        }
    }

}
