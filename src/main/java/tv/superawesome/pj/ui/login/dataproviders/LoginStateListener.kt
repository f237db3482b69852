package tv.superawesome.pj.ui.login.dataproviders

import tv.superawesome.pj.ui.common.state.LoginFormState

/**
 * A listener for the state of the login flow
 */
interface LoginStateListener {
    /**
     * Callback invoked when state gets updated
     */
    fun onStateUpdated(state: LoginFormState)

    /**
     * Callback that defines what the listener should do when a login succeeds
     */
    fun onLoginSucceeded()
}
