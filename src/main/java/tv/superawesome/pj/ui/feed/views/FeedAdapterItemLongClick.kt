/*
 * Click callback reporting its captured position as an item long click; with no listener nothing
 * happens.
 */
package tv.superawesome.pj.ui.feed.views

import android.view.View

internal class FeedAdapterItemLongClick(private val adapter: FeedAdapter, private val position: Int): Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.getListener()?.onItemLongClickedAtPosition(position)
    }

}
