/*
 * Posts comments for one userId and feeds API results into the shared state store as
 * CommentItemState actions; the store then calls back through references and onStateChanged, which
 * hand the matching CommentState to the listener. userId, commentsApi and state are lateinit and
 * must be set before sendComment or any callback runs. Posting passes a bound reference to
 * sendTextCommentHandler, so the API's result and error go straight into a CommentLoaded action.
 */
package tv.superawesome.pj.ui.comments.dataproviders

import tv.superawesome.api.auth.AuthCallbacks
import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.comment.list.CommentList
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.CommentItemState
import tv.superawesome.pj.ui.common.state.CommentState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore

class CommentsDataProvider : StateReference {

    var listener: CommentsListener? = null
    lateinit var userId: String
    lateinit var commentsApi: AuthCallbacks
    lateinit var state: StateStore

    /**
     * The user's sortKey is cast with as String, which throws if it holds anything other than a
     * String.
     */
    fun sendComment(text: String) {
        // Nothing is sent unless the session holds a logged-in user.
        val model = state.state.session.user ?: return
        commentsApi.postComment(
            userId,
            model.sortKey as String,
            text,
            model.text,
            this::sendTextCommentHandler
        )
    }

    private fun initialCommentsHandler(commentList: CommentList?, error: Throwable?) {
        state.dispatch(CommentItemState.ItemLoaded(userId, commentList, error))
    }

    private fun sendTextCommentHandler(item: CommentItem?, error: Throwable?) {
        state.dispatch(CommentItemState.CommentLoaded(userId, item, error))
    }

    private fun lookupUserHandler(resolvedUserId: String?, error: Throwable?) {
        // A null id leaves the listener uncalled even when there is no error, and the error is not
        // passed on.
        resolvedUserId?.let { listener?.onUserResolved(resolvedUserId = it) }
    }

    override fun references(state: State): Boolean {
        // Matches only comment states whose feedItemId equals this provider's userId, so each
        // provider reacts to its own item.
        return state is CommentState && state.feedItemId == userId
    }

    override fun onStateChanged(state: AppState) {
        // The comments map is keyed by userId; a missing entry means no callback.
        val commentState = state.comments[userId] ?: return
        listener?.onCommentsChanged(commentState)
    }

    private class InitialCommentsHandler(
        private val handler: CommentsDataProvider
    ) : (CommentList?, Throwable?) -> Unit {

        override fun invoke(commentList: CommentList?, error: Throwable?) {
            handler.initialCommentsHandler(commentList, error)
        }
    }

    private class LookupUserHandler(private val handler: CommentsDataProvider) : (String?, Throwable?) -> Unit {

        override fun invoke(resolvedUserId: String?, error: Throwable?) {
            handler.lookupUserHandler(resolvedUserId, error)
        }
    }

    private class CommentErrorHandler(
        private val handler: CommentsDataProvider,
        private val commentId: String,
        private val position: Int
    ): (Throwable?) -> Unit {

        override fun invoke(error: Throwable?) {
            // Only a non-null error dispatches, tagged with the provider's current userId plus the
            // captured comment id and position.
            error?.let {
                handler.state.dispatch(
                    CommentItemState.CommentError(
                        handler.userId,
                        commentId,
                        position,
                        error
                    )
                )
            }
        }
    }

}
