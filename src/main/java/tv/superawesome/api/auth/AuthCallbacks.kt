package tv.superawesome.api.auth

import tv.superawesome.api.comment.list.CommentItem

/**
 * All three operations report completion through the callback rather than a return value.
 */
interface AuthCallbacks{
    fun register(username: String, password: String, email: String, appId: String, callback: (CommentItem?, Throwable?) -> Unit)
    fun login(username: String, password: String, userId: Boolean, appId: String, callback: (Throwable?) -> Unit)
    fun loginWithToken(username: String, token: String, userId: Boolean, appId: String, callback: (Throwable?) -> Unit)
}
