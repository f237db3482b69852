/*
 * Combines the view delegate and three int callback interfaces with item click and removal, each
 * reported by list position.
 */
package tv.superawesome.pj.ui.alerts.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate
import tv.superawesome.pj.ui.common.views.IntCallback
import tv.superawesome.pj.ui.common.views.IntChangeListener
import tv.superawesome.pj.ui.common.views.IntSelectListener

interface AlertsItemListener : ViewDelegate, IntCallback, IntChangeListener, IntSelectListener {

    fun onItemClick(position: Int)

    fun onItemRemove(position: Int)
}
