/*
 * Extends ViewDelegate with a single callback that asks the host to close the video.
 */
package tv.superawesome.pj.ui.video.view

import tv.superawesome.pj.ui.common.skin.ViewDelegate

interface RichVideoDelegate : ViewDelegate {
    fun onCloseRequested()
}
