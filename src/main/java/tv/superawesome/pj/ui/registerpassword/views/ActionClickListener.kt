/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package tv.superawesome.pj.ui.registerpassword.views

import android.view.View

internal class ActionClickListener(private val execute: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        execute(v)
    }

}
