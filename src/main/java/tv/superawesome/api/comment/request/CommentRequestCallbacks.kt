/*
 * Declares account creation and login requests, each reporting a nullable CommentModel and a
 * nullable Throwable.
 */
package tv.superawesome.api.comment.request

import tv.superawesome.api.comment.model.CommentModel

interface CommentRequestCallbacks{
    /**
     * Only username, password and callback must be given; the other profile fields default to
     * null.
     */
    fun createUser(username: String, password: String, timeZone: String? = null, country: String? = null,
                   birthday: String? = null, avatar: String? = null, callback: (CommentModel?, Throwable?) -> Unit
    )
    fun login(username: String, password: String, callback: (CommentModel?, Throwable?) -> Unit)
}
