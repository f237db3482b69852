/*
 * Sends follow, like and comment requests through a NetworkClient and reports each outcome to a
 * caller's callback. Follow and like report only success or an error mapped by parseError. A
 * posted comment's response text is parsed into a wrapper and unwrapped to a Comment. Its posting
 * user is then fetched through UserService and attached before the callback runs.
 */
package tv.superawesome.pj.sdk.actions.services

import tv.superawesome.api.auth.AuthCallbacks
import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.settings.User
import tv.superawesome.pj.sdk.actions.request.FollowUserRequest
import tv.superawesome.pj.sdk.actions.request.LikeFeedItemRequest
import tv.superawesome.pj.sdk.actions.request.PostCommentRequest
import tv.superawesome.pj.sdk.actions.response.CommentResponseModel
import tv.superawesome.api.comment.model.Comment
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.user.services.UserService
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.common.future.Future
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkRequest

class CommentActionService : BaseService(), AuthCallbacks {

    /**
     * All three lateinit fields must be set before any call, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiClient: NetworkEnvironment
    public override lateinit var executor: NetworkClient
    internal lateinit var userService: UserService

    /**
     * The response body is ignored; only success or failure is reported.
     */
    override fun followUser(userId: String, followingUserId: String, follow: Boolean, token: String, callback: (Throwable?) -> Unit) =
            executeWithCallback(FollowUserRequest(apiClient, token, userId, follow, followingUserId), callback)

    override fun postComment(feedItemId: String, userId: String, value: String, token: String, callback: (CommentItem?, Throwable?) -> Unit) {
        // By the time this handler runs, the raw body has already been parsed into a Comment.
        dispatchComment(PostCommentRequest(apiClient, token, userId, feedItemId, value)).onComplete { result ->
            // on success, look up the comment's owner
            if (result is Result.Success) {
                val comment = result.value as? CommentItem
                // If the comment is null or not a CommentItem, the callback gets no comment and no
                // error.
                if (comment != null) lookUpOwner(comment, token, callback) else callback.invoke(null, null)
            }
            // on failure, remap the error
            else if (result is Result.Failure) {
                // Send failures and parse failures both arrive here.
                val error = parseError(result.error)
                callback.invoke(null, error)
            }
        }
    }

    override fun likeFeedItem(feedItemId: String, userId: String, value: Boolean, token: String, callback: (Throwable?) -> Unit) {
        val request = LikeFeedItemRequest(apiClient, token, userId, feedItemId, value)
        executeWithCallback(request, callback)
    }

    private fun lookUpOwner(comment: CommentItem,
                              token: String,
                              handler: (CommentItem?, Throwable?) -> Unit) {
        // The caller's callback fires only after this second request, for postingUserId,
        // completes.
        userService.fetchUserById(comment.postingUserId, token, comment.wrapHandler(handler))
    }

    /**
     * postingUser is set even when the lookup fails, so the caller gets the comment with a null
     * owner plus the error.
     */
    private fun CommentItem.wrapHandler(callback: (CommentItem?, Throwable?) -> Unit): (User?, Throwable?) -> Unit =
            { owner, error ->
                // set the owner and call callback
                this.postingUser = owner
                callback.invoke(this, error)
            }

    /**
     * Network and parsing failures both surface as Result.Failure in the returned Future.
     */
    private fun dispatchComment(request: NetworkRequest): Future<Result<Comment?>> =
            executor
                    .send(request)
                    .map(::stringToComment)

    // parses the raw response into its wrapper and unwraps the comment
    private fun stringToComment(result: Result<String>): Result<Comment?> {
        val parser = ResponseParser(CommentResponseModel::class.java)
        // flatMap passes a failed send through unchanged, so only a successful body reaches the
        // parser before the comment is unwrapped.
        return result.flatMap(parser::execute).map(::wrapperToComment)
    }

    private fun wrapperToComment(wrapper: CommentResponseModel): Comment? = wrapper.comment

    /**
     * On success the handler gets null; on failure it gets the parseError result.
     */
    private fun executeWithCallback(request: NetworkRequest, handler: (Throwable?) -> Unit) {
        executor.send(request).onComplete { result ->
            if (result is Result.Success) {
                handler.invoke(null)
            } else if (result is Result.Failure) {
                handler.invoke(parseError(result.error))
            }
        }
    }
}
