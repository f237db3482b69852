/*
 * Single-method listener interface that receives one String through onStringEvent.
 */
package tv.superawesome.pj.ui.common.views

interface StringEventListener {
    fun onStringEvent(value: String)
}
