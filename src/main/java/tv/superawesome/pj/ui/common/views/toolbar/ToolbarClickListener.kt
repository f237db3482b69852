/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view through unchanged.
 */
package tv.superawesome.pj.ui.common.views.toolbar

import android.view.View

internal class ToolbarClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
