/*
 * Adapts a two-argument callback into a function that takes a comments Result. On success it hands
 * back a copy of the wrapper in which each comment carries its poster's details from the wrapper's
 * user map. On failure it passes a null wrapper and the parsed error.
 */
package tv.superawesome.pj.sdk.comments.services

import tv.superawesome.api.comment.model.CommentWrapperModel
import tv.superawesome.pj.sdk.user.model.UserModel
import tv.superawesome.samobilebase.common.result.Result

private class CommentsResultMapper(
    private val service: CommentsService,
    private val callback: (wrapper: CommentWrapperModel?, error: Throwable?) -> Unit
): ((Result<CommentWrapperModel>) -> Unit) {
    override fun invoke(result: Result<CommentWrapperModel>) {
        if (result is Result.Success) {
            val wrapper = result.value
            callback(wrapper.copy(
                comments = wrapper.comments.map {
                    // The lookup is keyed by the comment's postingUserId, and an id missing from
                    // usersDetails leaves postingUser null.
                    val user = wrapper.usersDetails[it.postingUserId]
                    it.copy(postingUser = user as UserModel?)
                }), null)
        } else if (result is Result.Failure) {
            // The service's parseError turns a parseable error message into an ErrorModel.
            val e = service.mapError(result.error)
            callback(null, e)
        }
    }
}
