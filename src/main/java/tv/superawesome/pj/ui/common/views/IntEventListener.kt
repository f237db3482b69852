/*
 * Single-method listener interface that receives one Int through onIntEvent.
 */
package tv.superawesome.pj.ui.common.views

interface IntEventListener {
    fun onIntEvent(value: Int)
}
