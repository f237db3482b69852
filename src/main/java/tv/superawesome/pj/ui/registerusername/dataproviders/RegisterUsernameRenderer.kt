/*
 * Gives the presenter a way to push username and config state to the screen and to ask it to
 * close.
 */
package tv.superawesome.pj.ui.registerusername.dataproviders

import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.UsernameState

interface RegisterUsernameRenderer {

    fun render(
        usernameState: UsernameState,
        configState: ConfigState,
    )

    fun onNavigateBack()
}
