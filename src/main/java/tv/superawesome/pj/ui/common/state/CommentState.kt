/*
 * Immutable snapshot of one item's loaded comments, the last id seen, and any error.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.list.CommentItem

data class CommentState(
    val feedItemId: String? = null,
    val comments: List<CommentItem> = mutableListOf(),
    val lastId: String? = null,
    val error: Throwable? = null
): State
