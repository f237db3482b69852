/*
 * Single-method callback interface that hands one Int value to its implementer.
 */
package tv.superawesome.pj.ui.common.views

interface IntCallback {
    fun onIntValue(value: Int)
}
