/*
 * Listener for comment actions: it combines four shared callback interfaces and adds two tap
 * callbacks, for user name and for hashtag text, each receiving the tapped string.
 */
package tv.superawesome.pj.ui.comments.views

import tv.superawesome.pj.ui.common.views.IntCallback
import tv.superawesome.pj.ui.common.views.IntEventListener
import tv.superawesome.pj.ui.common.views.StringLoadListener
import tv.superawesome.pj.ui.common.views.StringSelectListener

interface CommentActionListener : IntCallback, StringSelectListener, IntEventListener, StringLoadListener {
    fun onUserNameTextTapped(userName: String)
    fun onHashTagTextTapped(hashTag: String)
}
