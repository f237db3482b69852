/*
 * Turns the login view's actions into `LoginResult` dispatches on the store, and passes store
 * updates back to a `LoginStateListener`. The `store`, `authRepository` and `validator` properties
 * are `lateinit`, so they must be assigned before any action or state method runs. Submitting
 * validates the credentials against rules read from the current config, while authenticating reads
 * the credentials back from `store.state.login.input` rather than taking them as arguments. The
 * backend reply returns through `loginHandler` as a `Responded` dispatch.
 */
package tv.superawesome.pj.ui.login.dataproviders

import tv.superawesome.pj.ui.common.helpers.validator.InputValidator
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.LoginResult
import tv.superawesome.pj.ui.common.state.LoginFormState
import tv.superawesome.pj.ui.common.state.SessionState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.api.comment.request.CommentRequestCallbacks

/**
 * An implementation of [LoginDataProvider]
 *
 * @property authRepository An [CommentRequestCallbacks] to speak to the backend api
 * @property validator An [InputValidator] to use for credentials validation
 */
class LoginDataProviderImpl() : LoginDataProvider {
    /**
     * Optional; while it is null, state updates and login success are silently dropped.
     */
    var listener: LoginStateListener? = null
    lateinit var store: StateStore
    lateinit var authRepository: CommentRequestCallbacks
    lateinit var validator: InputValidator

    /**
     * Passed to `login` as its callback; it forwards the response and the error unchanged and
     * leaves their meaning to whatever handles `Responded`.
     */
    private fun loginHandler(response: CommentModel?, error: Throwable?) {
        store.dispatch(LoginResult.Responded(response, error))
    }

    override fun onInputFocused() {
        store.dispatch(LoginResult.Idle())
    }

    override fun onSubmitCredentials(input: Pair<String, String>) {
        val config = store.state.config.config
        val (username, password) = input
        // Each rule is a pattern paired with a minimum length, and `validate` is curried, so
        // `validate(value)` returns a function that takes these rules.
        val usernameRules = config.usernameConfig.pattern to config.usernameConfig.minLength
        val passwordRules = config.passwordRules.pattern to config.passwordRules.minLength

        val usernameValidation = validator.validate(username)(usernameRules)
        val passwordValidation = validator.validate(password)(passwordRules)

        val validationOutput = usernameValidation to passwordValidation

        store.dispatch(LoginResult.Validated(input, validationOutput))
    }

    override fun onAuthenticate() {
        // Dispatched before the request starts, so the loading state is published before any reply
        // can arrive.
        store.dispatch(LoginResult.Authenticating())

        val (username, password) = store.state.login.input

        authRepository.login(username, password, ::loginHandler)
    }

    override fun onTogglePassword() {
        store.dispatch(LoginResult.PasswordToggled())
    }

    /**
     * Accepts only `LoginFormState` or `SessionState` and declines every other `State`.
     */
    override fun references(state: State): Boolean {
        return state is LoginFormState || state is SessionState
    }

    override fun onStateChanged(state: AppState) {
        listener?.onStateUpdated(state.login)
        // Fires on every state change while a session user is set, not only on the first one.
        if (state.session.user != null) listener?.onLoginSucceeded()
    }
}
