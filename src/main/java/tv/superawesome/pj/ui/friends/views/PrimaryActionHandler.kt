/*
 * Click handler that reports a primary action for a position fixed at construction to whatever
 * listener the row holds when tapped.
 */
package tv.superawesome.pj.ui.friends.views

import android.view.View

private class PrimaryActionHandler(
    private val listView: FriendsListView,
    private val position: Int
)
    : Function1<View, Unit> {

    override fun invoke(view: View) {
        listView.listener?.onPrimaryActionAt(position)
    }
    
}
