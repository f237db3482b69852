/*
 * Shared base for services, holding optional network settings and a protected helper that turns a
 * thrown error into a structured ErrorModel when possible.
 */
package tv.superawesome.pj.sdk.common.base

import tv.superawesome.pj.sdk.common.models.ErrorModel
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment

abstract class BaseService {

    protected open val client: NetworkEnvironment? = null
    protected open val executor: NetworkClient? = null
    /**
     * If the message parses as ErrorModel JSON, the parsed model itself becomes the returned
     * Throwable. A null message or a failed parse returns the original error unchanged.
     */
    protected fun parseError(error: Throwable): Throwable = if (error.message != null) {
        val result = ResponseParser(ErrorModel::class.java).execute(error.message!!)
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> error
        }
    } else error
}
