/*
 * Single-method listener interface that receives one Int through onIntChanged.
 */
package tv.superawesome.pj.ui.common.views

interface IntChangeListener {
    fun onIntChanged(value: Int)
}
