/*
 * Declares three token-authenticated user actions: posting a comment, following or unfollowing a
 * user, and liking a feed item.
 */
package tv.superawesome.api.auth

import tv.superawesome.api.comment.list.CommentItem

interface AuthCallbacks{
    /**
     * The callback gets a nullable CommentItem and a nullable Throwable; the other two actions
     * report only an error.
     */
    fun postComment(feedItemId: String, userId: String, value: String, token: String, callback: (CommentItem?, Throwable?) -> Unit)
    fun followUser(userId: String, followingUserId: String, follow: Boolean, token: String, callback: (Throwable?) -> Unit)
    fun likeFeedItem(feedItemId: String, userId: String, value: Boolean, token: String, callback: (Throwable?) -> Unit)
}
