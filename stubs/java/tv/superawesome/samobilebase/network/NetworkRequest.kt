// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.network

/**
 * One HTTP request: sent to environment.baseUrl + path. GET params go in the query string, POST
 * params as a JSON body.
 */
interface NetworkRequest {
    val environment: NetworkEnvironment
    val method: NetworkMethod
    val path: String
    val params: Map<String, Any?>?
    val headers: Map<String, String>
}
