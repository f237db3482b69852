/*
 * View holder for feed rows that keeps an optional FeedItemListener and routes user-name and
 * hashtag taps to it. Separate callback objects reach the private notify methods only through the
 * companion's internal dispatch functions. The listener is read at each event, so replacing or
 * clearing it affects later taps and a null listener drops them.
 */
package tv.superawesome.pj.ui.feed.views

import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

class FeedAdapter(itemView: android.view.View): AdapterViewHolder(itemView) {

    private var listener: FeedItemListener? = null
    
    open fun getListener(): FeedItemListener? {
        return listener
    }

    fun setListener(listener: FeedItemListener?) {
        this.listener = listener
    }
    
    /**
     * User-name taps are delivered as onStringLoaded.
     */
    private fun notifyUserNameTapped(username: String) {
        getListener()?.onStringLoaded(username)
    }
    
    /**
     * Hashtag taps are delivered as onStringSelected.
     */
    private fun notifyHashTagTapped(hashtag: String) {
        getListener()?.onStringSelected(hashtag)
    }

    companion object {
        internal fun dispatchUserNameTap(adapter: FeedAdapter, userName: String) {
            return adapter.notifyUserNameTapped(userName)
        }

        internal fun dispatchHashTagTap(adapter: FeedAdapter, tag: String) {
            return adapter.notifyHashTagTapped(tag)
        }

    }

}
