// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.network

/**
 * Where requests go: the base URL (scheme, host, port and optional path prefix) their paths are
 * appended to.
 */
open class NetworkEnvironment(val baseUrl: String)
