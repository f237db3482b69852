package tv.superawesome.pj.ui.login.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate

/**
 * Interface to report user actions back to the parent component.
 *
 */
interface LoginViewDelegate : ViewDelegate {
    /**
     * Report to the parent the fact that a login operation has succeeded.
     *
     */
    fun onLoginSucceeded()

    /**
     * Report to the parent component that password should be reset
     */
    fun onForgotPassword()
}
