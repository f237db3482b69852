package tv.superawesome.pj.ui.friends.views

import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

class FriendsListView: AdapterViewHolder() {
    /**
     * While this is null, row taps are silently dropped.
     */
    var listener: FriendsItemListener? = null
}
