/*
 * Listener for detail feed rows combining ViewDelegate with IntChangeListener, adding no members.
 */
package tv.superawesome.pj.ui.feed.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate
import tv.superawesome.pj.ui.common.views.IntChangeListener

interface FeedDetailListener: ViewDelegate, IntChangeListener {
}
