/*
 * Click callback reporting its captured position as an item click; with no listener nothing
 * happens.
 */
package tv.superawesome.pj.ui.feed.views

import android.view.View

internal class FeedAdapterItemClick(private val adapter: FeedAdapter, private val position: Int): Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.getListener()?.onItemClickedAtPosition(position)
    }

}
