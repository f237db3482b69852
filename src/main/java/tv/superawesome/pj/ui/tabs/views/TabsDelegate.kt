/*
 * Receives one call for each of the five tab buttons when that button is tapped.
 */
package tv.superawesome.pj.ui.tabs.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate

interface TabsDelegate : ViewDelegate {
    fun onLeftTabTapped()
    fun onCentreLeftTabTapped()
    fun onCentreTabTapped()
    fun onCentreRightTabTapped()
    fun onRightTabTapped()
}
