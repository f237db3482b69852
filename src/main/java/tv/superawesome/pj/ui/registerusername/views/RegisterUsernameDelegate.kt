/*
 * Implemented by the host screen, which closes the registration view when onDismiss is called.
 */
package tv.superawesome.pj.ui.registerusername.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate

interface RegisterUsernameDelegate : ViewDelegate {
    fun onDismiss()
}
