/*
 * Single-method listener interface that receives one String through onStringLoaded.
 */
package tv.superawesome.pj.ui.common.views

interface StringLoadListener {
    fun onStringLoaded(value: String)
}
