/*
 * Receives UserView taps with the user id from the last redraw; avatar taps arrive through
 * StringCallback's onStringValue.
 */
package tv.superawesome.pj.ui.user.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate
import tv.superawesome.pj.ui.common.views.StringCallback

interface UserViewDelegate : ViewDelegate, StringCallback {
    fun onFollowingTapped(userId: String)
    fun onFollowersTapped(userId: String)
    fun onGetFollowersTapped(userId: String)
}
