package tv.superawesome.pj.ui.login.views

import tv.superawesome.pj.ui.login.dataproviders.LoginStateListener

/**
 * What a login view offers: it listens to the login state and reports input focus and submitted
 * credentials.
 */
interface LoginViewContract : LoginStateListener {
    var delegate: LoginViewDelegate?
    fun onInputFocused(input: String)
    fun onSubmitCredentials(input: String)
}
