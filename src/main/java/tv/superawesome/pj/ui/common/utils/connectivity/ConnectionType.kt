/*
 * Lists network connection kinds: Unknown, Wifi, and three cellular generations.
 */
package tv.superawesome.pj.ui.common.utils.connectivity

enum class ConnectionType {
    Unknown, Wifi, Cellular2G, Cellular3G, Cellular4G
}
