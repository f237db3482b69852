/*
 * Comment state events form a sealed hierarchy, so a when over CommentItemState can be exhaustive
 * without an else branch.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.comment.list.CommentList

sealed class CommentItemState: BaseState() {
    /**
     * Opens the comment entry under commentId.
     */
    class Posting(val commentId: String): CommentItemState()
    /**
     * Carries one comment result for feedItemId; comment and error are both nullable, and nothing
     * stops both being set or both being null.
     */
    class CommentLoaded(val feedItemId: String,
                        val comment: CommentItem?,
                        val error: Throwable?): CommentItemState()
    class ItemLoaded(val feedItemId: String,
                     val item: CommentList?,
                     val error: Throwable?): CommentItemState()
    class CommentError(val feedItemId: String,
                       val commentId: String,
                       private val position: Int,
                       val error: Throwable?): CommentItemState()
}
