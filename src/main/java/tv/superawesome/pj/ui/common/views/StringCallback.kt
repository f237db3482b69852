/*
 * Single-method callback interface that hands one String value to its implementer.
 */
package tv.superawesome.pj.ui.common.views

interface StringCallback {
    fun onStringValue(value: String)
}
