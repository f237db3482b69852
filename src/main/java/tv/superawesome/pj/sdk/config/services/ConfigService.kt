package tv.superawesome.pj.sdk.config.services

import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.parser.ResponseParser

/**
 * This config represents a service to be used
 * when making network request configurations.
 */
internal class ConfigService : BaseService() {
    /**
     * Reading this before requestClient is assigned throws UninitializedPropertyAccessException,
     * since the field is lateinit.
     */
    override val client: NetworkEnvironment get() = requestClient

    override val executor: NetworkClient get() = networkHandler

    /**
     * Parses a successful response and hands either the parsed value
     * or the mapped error to the callback.
     */
    fun makeRequest(link: String, data: String, callback: (Any?, Throwable?) -> Unit) {
        // The parser targets Any, so the callback gets an untyped value.
        val parse = ResponseParser(Any::class.java)
        executor.makeDefaultGet(link)
            .map { it.flatMap(parse::execute) }
            .onComplete { result ->
                if (result is Result.Success) {
                    callback(result.value, null)
                } else if (result is Result.Failure) {
                    // Failures always pass through mapError, so the callback never gets the raw
                    // throwable.
                    val error = parseError(result.error)
                    callback(null, error)
                }
            }
    }

    /**
     * The underlying request executor/handler
     */
    lateinit var networkHandler: NetworkClient

    /**
     * The underlying request client
     */
    lateinit var requestClient: NetworkEnvironment

}
