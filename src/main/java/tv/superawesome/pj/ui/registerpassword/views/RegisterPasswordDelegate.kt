package tv.superawesome.pj.ui.registerpassword.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate
import tv.superawesome.pj.ui.common.views.StringEventListener

/**
 * Callbacks to the host. onCancel is invoked from onRegistered.
 */
interface RegisterPasswordDelegate : ViewDelegate, StringEventListener {

    fun onCancel()

}
