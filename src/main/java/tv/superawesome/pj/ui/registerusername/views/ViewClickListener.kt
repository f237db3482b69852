/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view to the callback.
 */
package tv.superawesome.pj.ui.registerusername.views

import android.view.View

internal class ViewClickListener(
    private val callback: (view: View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback(v as View)
    }
}
