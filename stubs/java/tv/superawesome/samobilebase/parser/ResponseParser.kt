// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.parser

import com.google.gson.Gson
import tv.superawesome.samobilebase.common.result.Result

/**
 * Parses a JSON body into type with Gson; malformed or empty JSON gives Failure.
 */
class ResponseParser<T>(private val type: Class<T>) {

    fun execute(json: String): Result<T> = try {
        val value = Gson().fromJson(json, type)
        if (value != null) Result.Success(value) else Result.Failure(IllegalArgumentException("Empty response"))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
