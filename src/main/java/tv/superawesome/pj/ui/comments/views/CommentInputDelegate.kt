package tv.superawesome.pj.ui.comments.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate

/**
 * This interface describes the available methods for a input view delegate.
 */
interface CommentInputDelegate : ViewDelegate {
    /**
     * This method is called once a comment has been submitted.
     */
    fun onCommentSubmitted()
}
