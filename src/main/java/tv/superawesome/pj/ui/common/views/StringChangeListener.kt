/*
 * Single-method listener interface that receives one String through onStringChanged.
 */
package tv.superawesome.pj.ui.common.views

interface StringChangeListener {
    fun onStringChanged(value: String)
}
