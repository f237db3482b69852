/*
 * Builds a feed result from a group's games; if the holder, group or games is null, the callback
 * gets null and the error unchanged.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.api.group.GroupHolder

internal class FeedResultCallback(private val callback: (FeedDataProvider.InternalWrapperMapper?, Throwable?) -> Unit) : (GroupHolder?, Throwable?) -> Unit {
    override fun invoke(groupHolder: GroupHolder?, e: Throwable?) {
        val feedItems = groupHolder?.group?.games?.let {
            FeedDataProvider.InternalWrapperMapper(feedItems = it)
        }
        callback.invoke(feedItems, e)
    }
}
