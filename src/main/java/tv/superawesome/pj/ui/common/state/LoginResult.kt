package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

sealed class LoginResult : BaseState() {
    class Idle : LoginResult()
    /**
     * Either field may be null, so handlers must cope with a failure that carries neither.
     */
    class Failure(val response: CommentModel?, val error: Throwable?) : LoginResult()
    class Cancelled : LoginResult()
    class Completed : LoginResult()
    class Validated(
        val input: Pair<String, String>,
        val output: Pair<ValidationResult, ValidationResult>
    ) : LoginResult()
}
