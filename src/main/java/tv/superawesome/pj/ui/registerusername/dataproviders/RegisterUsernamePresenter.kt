/*
 * Runs the username registration screen by turning user input and random-name requests into
 * LoginState actions on the shared store, and by passing store updates on to the attached
 * renderer. validateUsername first checks the input locally against the configured pattern and
 * minimum length. Only when that check passes does it submit the value for verification, whose
 * result comes back through dispatchValidation. store, validator and service are lateinit and must
 * be set before any method other than onBackPressed runs. view is optional, so navigation and
 * render calls are dropped while it is null.
 */
package tv.superawesome.pj.ui.registerusername.dataproviders

import tv.superawesome.api.session.RandomUsername
import tv.superawesome.api.session.request.SessionRequestCallbacks
import tv.superawesome.pj.ui.common.helpers.validator.InputValidator
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult
import tv.superawesome.pj.ui.common.helpers.validator.VerifyError
import tv.superawesome.pj.ui.common.state.LoginState
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.pj.ui.common.state.UsernameState

class RegisterUsernamePresenter : StateReference {

    lateinit var store: StateStore
    lateinit var validator: InputValidator
    lateinit var service: SessionRequestCallbacks
    var view: RegisterUsernameRenderer? = null

    /**
     * The view calls this when the provider is attached and on every typed change, so the
     * indicator clears while the user is still typing.
     */
    fun resetState() {
        store.dispatch(LoginState.Idle())
    }

    fun onBackPressed() {
        view?.onNavigateBack()
    }

    fun validateUsername(value: String) {

        val config = store.state.config.config
        // The pair is (pattern, minLength) and is passed to the curried validate function.
        val rules = Pair(config.usernameConfig.pattern, config.usernameConfig.minLength)
        val validate = validator.validate(value)

        val inputResult = validate(rules)
        // InputValidated is dispatched for every value, valid or not, so the state always holds
        // the latest input before any verification starts.
        store.dispatch(LoginState.InputValidated(value, inputResult))

        if (inputResult is ValidationResult.Valid) {
            // submit is curried too: submit(value) returns a function that takes the callback, and
            // the verification result comes back as an OutputValidated action.
            validator.submit(value)(::dispatchValidation)
        }
    }

    fun generateRandomUsername() {
        // Submitted is dispatched before the request so the view shows the loading indicator while
        // the fetch runs.
        store.dispatch(LoginState.OutputValidated(ValidationResult.Submitted()))
        service.fetchRandomUsername(::onRandomUsernameResult)
    }

    private fun dispatchValidation(outputResult: ValidationResult) {
        store.dispatch(LoginState.OutputValidated(outputResult))
    }

    /**
     * A null model counts as failure whatever error holds; the error itself is not used and is
     * always mapped to VerifyError.error.
     */
    private fun onRandomUsernameResult(model: RandomUsername?, error: Throwable?) {
        if (model != null) {
            store.dispatch(LoginState.RandomUsernameReceived(model.username))
        } else {
            val outputResult = ValidationResult.VerificationFailed(VerifyError.error)
            store.dispatch(LoginState.OutputValidated(outputResult))
        }
    }

    /**
     * Returns true only for UsernameState or ConfigState, the two slices onStateChanged passes to
     * the view.
     */
    override fun references(state: State): Boolean {
        return state is UsernameState || state is ConfigState
    }

    override fun onStateChanged(newState: AppState) {
        view?.render(newState.register.username, newState.config)
    }
}
