// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.network

/**
 * HTTP method of a request.
 */
enum class NetworkMethod {
    GET, POST
}
