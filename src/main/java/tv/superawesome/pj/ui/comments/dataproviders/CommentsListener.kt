/*
 * Receives resolved user ids and per-user comment state from CommentsDataProvider.
 */
package tv.superawesome.pj.ui.comments.dataproviders

import tv.superawesome.pj.ui.common.state.CommentState

interface CommentsListener {

    fun onUserResolved(resolvedUserId: String)

    fun onCommentsChanged(commentState: CommentState)
}
