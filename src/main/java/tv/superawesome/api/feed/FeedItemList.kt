/*
 * Declares a read-only list of alert items that can be cloned.
 */
package tv.superawesome.api.feed

interface FeedItemList{
    val items: List<AlertItem>
    fun clone(): Any
}
