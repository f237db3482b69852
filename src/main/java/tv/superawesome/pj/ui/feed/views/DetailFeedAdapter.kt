/*
 * View holder for detail feed rows that keeps an optional FeedDetailListener, which click
 * callbacks read at click time, so a null listener turns their taps into no-ops.
 */
package tv.superawesome.pj.ui.feed.views

import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

class DetailFeedAdapter(itemView: android.view.View): AdapterViewHolder(itemView) {

    private var listener: FeedDetailListener? = null
    
    open fun getListener(): FeedDetailListener? {
        return listener
    }

    fun setListener(listener: FeedDetailListener?) {
        this.listener = listener
    }

}
