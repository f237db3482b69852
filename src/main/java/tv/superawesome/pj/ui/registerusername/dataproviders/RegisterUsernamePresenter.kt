package tv.superawesome.pj.ui.registerusername.dataproviders

import tv.superawesome.protobufs.usernames.models.IRandomUsernameModel
import tv.superawesome.api.session.request.SessionRequestCallbacks
import tv.superawesome.pj.ui.common.helpers.validator.InputValidator
import tv.superawesome.pj.ui.common.helpers.validator.ValidatorState
import tv.superawesome.pj.ui.common.helpers.validator.VerifyError
import tv.superawesome.pj.ui.common.state.Action
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateStore
import tv.superawesome.pj.ui.common.state.UsernameState

/**
 * store, validator and service are lateinit and must be set before validation, reset or random
 * requests run.
 */
class RegisterUsernamePresenter : StateObserver {

    private lateinit var store: StateStore
    private lateinit var validator: InputValidator
    private lateinit var service: SessionRequestCallbacks
    private var view: RegisterUsernameRenderer? = null

    fun resetState() {
        store.dispatch(Action.Idle())
    }

    fun onBackPressed() {
        view?.onNavigateBack()
    }

    fun validateUsername(value: String) {

        val config = store.state.config.config
        // The pair is (minLength, maxLength) and is passed to the curried validate function.
        val podLength = Pair(config.usernameConfig.minLength, config.usernameConfig.maxLength)
        val validate = validator.validate(value)

        val inputResult = validate(podLength)
        // The local result is dispatched before any server check, so the screen updates at once.
        store.dispatch(Action.InputValidated(value, inputResult))

        // Only locally valid input is submitted; invalid input never reaches verification.
        if (inputResult is ValidatorState.Valid) {
            validator.submit(value)(::dispatchValidation)
        }
    }

    fun generateRandomUsername() {
        // Submitted is dispatched first so the loading indicator shows while the request runs.
        store.dispatch(Action.OutputValidated(ValidatorState.Submitted()))
        service.requestRandomUsername(::onRandomUsernameResult)
    }

    private fun dispatchValidation(outputResult: ValidatorState) {
        store.dispatch(Action.OutputValidated(outputResult))
    }

    /**
     * A null model counts as failure, and the error is not inspected. Every failure becomes the
     * generic error.
     */
    private fun onRandomUsernameResult(model: IRandomUsernameModel?, error: Throwable?) {
        if (model != null) {
            store.dispatch(Action.InputChecked(model.username))
        } else {
            val outputResult = ValidatorState.VerificationFailed(VerifyError.error)
            store.dispatch(Action.OutputValidated(outputResult))
        }
    }

    /**
     * Only username and config changes cause a render.
     */
    override fun accepts(state: State): Boolean {
        return state is UsernameState || state is ConfigState
    }

    override fun onStateChanged(newState: AppState) {
        view?.render(newState.register.state, newState.config)
    }
}
