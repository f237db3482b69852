/*
 * Single-method listener interface that receives one String through onStringShown.
 */
package tv.superawesome.pj.ui.common.views

interface StringShowListener {
    fun onStringShown(value: String)
}
