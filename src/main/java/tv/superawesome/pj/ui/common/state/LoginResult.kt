package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

sealed class LoginResult : BaseState() {
    class Idle : LoginResult()
    /**
     * Either field may be null, so handlers must cope with a response that carries neither.
     */
    class Responded(val response: CommentModel?, val error: Throwable?) : LoginResult()
    class Authenticating : LoginResult()
    class PasswordToggled : LoginResult()
    class Validated(
        val input: Pair<String, String>,
        val output: Pair<ValidationResult, ValidationResult>
    ) : LoginResult()
}
