/*
 * Click callback sending its fixed position to the feed listener's onIntEvent, skipped when unset.
 */
package tv.superawesome.pj.ui.feed.views

import android.view.View

internal class FeedAdapterIntEventClick(private val adapter: FeedAdapter, private val position: Int): Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.getListener()?.onIntEvent(position)
    }

}
