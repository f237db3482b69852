/*
 * Single-method listener interface that receives one Int through onIntSelected.
 */
package tv.superawesome.pj.ui.common.views

interface IntSelectListener {
    fun onIntSelected(value: Int)
}
