/*
 * Callbacks the provider uses to push password and config state and announce registration.
 */
package tv.superawesome.pj.ui.registerpassword.dataproviders

import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.PasswordState

interface RegisterPasswordRenderer {

    fun render(passwordState: PasswordState, configState: ConfigState)

    fun onRegistered()

}
