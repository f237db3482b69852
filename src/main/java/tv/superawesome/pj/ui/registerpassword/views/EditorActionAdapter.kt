/*
 * Adapts a lambda to TextView.OnEditorActionListener; the lambda's Boolean result reports whether
 * the editor action was consumed.
 */
package tv.superawesome.pj.ui.registerpassword.views

import android.view.KeyEvent
import android.widget.TextView

internal class EditorActionAdapter(private val execute: (TextView, Int, KeyEvent?) -> Boolean) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return execute(v, actionId, event)
    }

}
