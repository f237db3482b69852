package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.comment.list.CommentList

sealed class CommentItemState: BaseState() {
    /**
     * commentId is mutable and stays null until something assigns it.
     */
    class Posting protected constructor(): CommentItemState() {
        var commentId: String? = null
    }
    /**
     * comment and error are both nullable, so callers must check each.
     */
    class CommentLoaded(val feedItemId: String,
                        val comment: CommentItem?,
                        val error: Throwable?): CommentItemState()
    /**
     * item and error are both nullable, so callers must check each.
     */
    class ItemLoaded(val feedItemId: String,
                     val item: CommentList?,
                     val error: Throwable?): CommentItemState()
    class CommentError(val feedItemId: String,
                       val commentId: String,
                       private val position: Int,
                       val error: Throwable?): CommentItemState()
}
