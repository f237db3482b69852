/*
 * Events and states of the login screen under BaseState, several carrying a ValidationResult from
 * InputValidator, so the screen can show both the text and its verdict.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

/**
 * States that model the Login Screen
 */
sealed class LoginState : BaseState() {

    class PasswordToggled : LoginState()
    class RandomUsernameReceived(val input: String) : LoginState()
    class InputValidated(val input: String, val output: ValidationResult) : LoginState()
    class InputSubmitted(val input: String, val output: ValidationResult) : LoginState()
    class OutputValidated(val output: ValidationResult) : LoginState()
    class ErrorDismissed : LoginState()
    /**
     * Holds a user-or-error answer in the same nullable value and Throwable pairing that the
     * service callbacks use.
     */
    class Responded(val user: CommentModel?, val error: Throwable?) : LoginState()
    class Registering : LoginState()
    class Idle: LoginState()
}
