/*
 * Connects the register-password screen to the shared store: user actions become dispatched
 * LoginState actions, and typed passwords are checked against the configured rules. Account
 * creation goes through authService, and its reply is dispatched back to the store. When the store
 * reports a change, onStateChanged passes the password and config slices to the listener and
 * signals registration once a session user exists. The three lateinit fields must be assigned
 * before any method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package tv.superawesome.pj.ui.registerpassword.dataproviders

import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.api.comment.request.CommentRequestCallbacks
import tv.superawesome.pj.ui.common.helpers.validator.InputValidator
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.LoginState
import tv.superawesome.pj.ui.common.state.PasswordState
import tv.superawesome.pj.ui.common.state.SessionState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore

class RegisterPasswordProvider : StateReference {

    lateinit var authService: CommentRequestCallbacks
    lateinit var validator: InputValidator
    lateinit var store: StateStore

    var listener: RegisterPasswordRenderer? = null

    fun dismissError() {
        store.dispatch(LoginState.ErrorDismissed())
    }

    fun submitPassword(input: String) {
        val config = store.state.config.config

        val pattern = config.passwordRules.pattern
        val minLength = config.passwordRules.minLength

        // validate takes the input and returns a function, which is then applied to the configured
        // pattern and minimum length.
        val validationResult = validator.validate(input)(Pair(pattern, minLength))

        store.dispatch(LoginState.InputSubmitted(
                input = input,
                output = validationResult))
    }

    fun submitRegistration() {
        // Registering is dispatched before the request starts; the reply, whether a user or an
        // error, arrives later as Responded through createHandler.
        store.dispatch(LoginState.Registering())

        val username = store.state.register.username.input
        val password = store.state.register.password.input

        // The remaining optional arguments keep their defaults
        authService.createUser(
                username,
                password) { user, error -> createHandler(user, error) }
    }

    fun toggleVisibility() {
        store.dispatch(LoginState.PasswordToggled())
    }

    private fun createHandler(user: CommentModel?, error: Throwable?) {
        store.dispatch(LoginState.Responded(
                user = user,
                error = error))
    }

    /**
     * Tells the store which state types this provider depends on: password, config and session.
     */
    override fun references(state: State): Boolean {
        return state is PasswordState
                || state is ConfigState
                || state is SessionState
    }

    override fun onStateChanged(state: AppState) {
        listener?.render(state.register.password, state.config)

        // This check runs on every notification, so onRegistered fires again for each later change
        // while a user is present.
        if (state.session.user != null) {
            listener?.onRegistered()
        }
    }

}
