/*
 * A movement method that lets clickable spans in a TextView respond to touch and ignores keys,
 * trackball and generic motion. When a touch goes down over a span, it selects the span's text as
 * feedback. When the touch goes up, it clears the selection and either passes a URL span's address
 * to the registered callback or lets any other span handle the click itself.
 */
package tv.superawesome.pj.ui.common.views.text

import android.text.Selection
import android.text.Spannable
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView

/**
 * A custom text movement handler
 */
class LinkMovementHandler : MovementMethod {

    /**
     * Set through setLinkCallback. While it is null, taps on URL spans do nothing.
     */
    private var linkCallback: ((String) -> Unit)? = null

    override fun canSelectArbitrarily(): Boolean {
        return false
    }

    override fun onKeyDown(widget: TextView, text: Spannable, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onTrackballEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(widget: TextView,
                              buffer: Spannable,
                              event: MotionEvent): Boolean {

        val action = event.action

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {

            var x = event.x.toInt()
            var y = event.y.toInt()

            // The touch point is converted to layout coordinates by removing the padding and
            // adding the scroll, so x 50 with 10 px of left padding and no scroll gives 40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            var layout = widget.layout
            var line = layout.getLineForVertical(y)
            var off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-length range finds the spans that cover the touched character. When several
            // overlap, only the first one is used.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {

                    Selection.removeSelection(buffer)

                    // A URLSpan passes its url to the callback. Other clickable spans handle the click themselves.
                    val link = links[0]
                    if (link is URLSpan) linkCallback?.invoke(link.url) else link.onClick(widget)

                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]))
                }
                // Both the down and the up over a link are consumed, so the view does not handle
                // them as other input.
                return true
            } else {
                // Touching outside any link clears an earlier selection, and the event is not
                // consumed.
                Selection.removeSelection(buffer)
            }
        }
        return false
    }

    override fun onKeyOther(view: TextView, text: Spannable, event: KeyEvent): Boolean {
        return false
    }

    override fun initialize(widget: TextView, text: Spannable) {
    }

    override fun onTakeFocus(widget: TextView, text: Spannable, direction: Int) {
    }

    override fun onKeyUp(widget: TextView, text: Spannable, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onGenericMotionEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        return false
    }

    fun setLinkCallback(linkCallback: (String) -> Unit) {
        this.linkCallback = linkCallback
    }


}
