package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.model.CommentModel

/**
 * User that is logged in our app.
 */
data class SessionState(val user: CommentModel? = null): State {

    /**
     * Builds a new session rather than changing this one.
     */
    fun withUser(user: CommentModel?) = SessionState(user)
}
