/*
 * Receives primary and secondary action taps for a list row, identified by position.
 */
package tv.superawesome.pj.ui.friends.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate

interface FriendsItemListener: ViewDelegate {
    fun onPrimaryActionAt(position: Int)
    fun onSecondaryActionAt(position: Int)
}
