/*
 * Single-method listener interface that receives one String through onStringSelected.
 */
package tv.superawesome.pj.ui.common.views

interface StringSelectListener {
    fun onStringSelected(value: String)
}
