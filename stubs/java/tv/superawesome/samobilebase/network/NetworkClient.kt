// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.network

import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import tv.superawesome.samobilebase.common.future.Future
import tv.superawesome.samobilebase.common.result.Result

/**
 * Sends requests over HttpURLConnection on a worker thread. A 2xx answer gives Success with the
 * body; any other answer gives Failure whose message is the body (the server's error JSON), and a
 * connection error gives Failure with that exception.
 */
open class NetworkClient {

    fun send(request: NetworkRequest): Future<Result<String>> {
        val query = if (request.method == NetworkMethod.GET) request.params.orEmpty().entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        } else ""
        val url = request.environment.baseUrl.trimEnd('/') + request.path + (if (query.isEmpty()) "" else "?$query")
        val body = if (request.method == NetworkMethod.POST) gson.toJson(request.params.orEmpty()) else null
        return perform(url, request.method.name, body, request.headers)
    }

    /**
     * GET of a full link, with no headers.
     */
    fun makeDefaultGet(link: String): Future<Result<String>> = perform(link, "GET", null, emptyMap())

    private fun perform(url: String, method: String, body: String?, headers: Map<String, String>): Future<Result<String>> =
        Future(CompletableFuture.supplyAsync({ call(url, method, body, headers) }, worker))

    private fun call(url: String, method: String, body: String?, headers: Map<String, String>): Result<String> = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        }
        val code = connection.responseCode
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
        connection.disconnect()
        if (code in 200..299) Result.Success(text) else Result.Failure(IOException(text.ifEmpty { "HTTP $code" }))
    } catch (e: Exception) {
        Result.Failure(e)
    }

    private companion object {
        val gson = Gson()
        val worker = Executors.newCachedThreadPool { runnable -> Thread(runnable, "samobilebase-network").apply { isDaemon = true } }
    }
}
