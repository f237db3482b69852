/*
 * Click callback sending its fixed position to the feed listener's onIntValue, skipped when unset.
 */
package tv.superawesome.pj.ui.feed.views

import android.view.View

internal class FeedAdapterIntValueClick(private val adapter: FeedAdapter, private val position: Int): Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.getListener()?.onIntValue(position)
    }

}
