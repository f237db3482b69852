package tv.superawesome.pj.ui.registerusername.views

import tv.superawesome.pj.ui.common.views.text.DelayedInputView
import tv.superawesome.pj.ui.registerusername.dataproviders.RegisterUsernameRenderer

/**
 * What a register-username view offers: it renders the presenter's state and listens to its
 * delayed text input.
 */
interface RegisterUsernameContract : RegisterUsernameRenderer, DelayedInputView.TextListener {
    var delegate: RegisterUsernameDelegate?
}
