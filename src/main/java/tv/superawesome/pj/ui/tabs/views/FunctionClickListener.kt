/*
 * Wraps a (View) -> Unit function so it can serve as a View.OnClickListener.
 */
package tv.superawesome.pj.ui.tabs.views

import android.view.View

internal class FunctionClickListener(
    private val handler: (View) -> Unit): View.OnClickListener {
    override fun onClick(v: View) {
        this.handler.invoke(v)
    }
}
