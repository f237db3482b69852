/*
 * Click callback that reports its captured row position to the detail holder's current listener
 * through onIntChanged.
 */
package tv.superawesome.pj.ui.feed.views

import android.view.View

internal class DetailFeedAdapterIntChangedClick(private val adapter: DetailFeedAdapter, private val position: Int): Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.getListener()?.onIntChanged(position)
    }

}
