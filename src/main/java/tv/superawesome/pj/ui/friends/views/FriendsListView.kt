/*
 * List row holder that keeps the listener its action handlers notify; while it is null, taps are
 * ignored.
 */
package tv.superawesome.pj.ui.friends.views

import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

class FriendsListView(itemView: android.view.View): AdapterViewHolder(itemView) {
    var listener: FriendsItemListener? = null
}
