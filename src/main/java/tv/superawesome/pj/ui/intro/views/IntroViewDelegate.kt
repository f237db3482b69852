/*
 * Receives intro screen events: login and create taps through its own methods, and link-text
 * events through the inherited string event callback.
 */
package tv.superawesome.pj.ui.intro.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate
import tv.superawesome.pj.ui.common.views.StringEventListener

interface IntroViewDelegate: ViewDelegate,
    StringEventListener
{
    // click delegates
    fun onLoginTapped()
    fun onCreateTapped()
}
