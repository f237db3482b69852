/*
 * Adapts a Kotlin lambda to TextView.OnEditorActionListener, passing the view, action id and key
 * event through and returning the lambda's result.
 */
package tv.superawesome.pj.ui.registerusername.views

import android.view.KeyEvent
import android.widget.TextView

internal class EditorActionListener(private val callback: (TextView, Int, KeyEvent?) -> Boolean) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, i: Int, event: KeyEvent?): Boolean {
        return callback(v as TextView, i, event)
    }

}
