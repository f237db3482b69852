/*
 * Listener for feed rows that gathers the string, int and detail callbacks and adds item click and
 * long click by position.
 */
package tv.superawesome.pj.ui.feed.views

import tv.superawesome.pj.ui.common.views.IntCallback
import tv.superawesome.pj.ui.common.views.IntEventListener
import tv.superawesome.pj.ui.common.views.StringLoadListener
import tv.superawesome.pj.ui.common.views.StringSelectListener

interface FeedItemListener: IntCallback, StringSelectListener, IntEventListener, StringLoadListener, FeedDetailListener {
    /**
     * The position is the one captured when the click callback was built.
     */
    fun onItemClickedAtPosition(i: Int)
    fun onItemLongClickedAtPosition(i: Int)
}
