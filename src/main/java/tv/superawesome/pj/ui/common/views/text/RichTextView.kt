package tv.superawesome.pj.ui.common.views.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import java.util.HashMap
import tv.superawesome.pj.ui.AppResources

/**
 * Custom TextView that has the ability to highlight parts of its text
 * and notify back to another class that something has happened
 *
 *
 */
open class RichTextView : android.support.v7.widget.AppCompatTextView {

    /**
     * The actions that will be triggered
     *
     * <The action regex, a click action>
     */
    private var actions: HashMap<String, (String) -> Unit> = HashMap()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    /**
     * Read the attributes from the xml
     *
     * @param context used to get the fonts assets
     * @param attrs input attributes
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {

        val attributes = context.obtainStyledAttributes(attrs, AppResources.Styleable.RichTextView)
        for (i in 0..attributes.indexCount - 1) {
            val attribute = attributes.getIndex(i)

            when (attribute) {

                AppResources.Styleable.RichTextView_textFont -> {
                    val font = attributes.getString(attribute)
                    try {
                        val typeface = Typeface.createFromAsset(context.assets, font)
                        setTypeface(typeface)
                    } catch (e: Exception) {
                        Log.w("SuperAwesome", "Could not load font " + font + ", using default font!")
                    }
                }
            }
        }

        attributes.recycle()
    }

    /**
     * Add an action to the stack
     *
     * @param regex a regex to parse the text and try to find a match in this view
     * @param action th action to execute, specifying the text that was the match
     */
    fun addRegexAction(regex: String, action: (String) -> Unit) {
        // A regex that is already present has its action replaced. Every registered regex is then
        // re-applied to the current text. Text set afterwards carries no highlights until another
        // action is added.
        actions[regex] = action
        highlightMatches(actions)
    }

    /**
     * Add a handler to deal with link clicks
     *
     * @param action the action to execute once the link is clicked
     */
    fun setLinkHandler(action: (String) -> Unit) {

        val handler = LinkMovementHandler()
        handler.setLinkCallback(action)

        // addRegexAction replaces this with LinkMovementMethod, so call this after adding regex
        // actions.
        movementMethod = handler
    }

    /**
     * Custom method that tries to find a regex matches
     */
    private fun highlightMatches(search: Map<String, (String) -> Unit>) {

        // Copying the current text keeps the spans it already has, except earlier link spans,
        // which are removed so each match carries only its current action.
        val ss = SpannableString(text)
        ss.getSpans(0, ss.length, LinkSpan::class.java).forEach { ss.removeSpan(it) }

        for ((key, action) in search) {
            val regex = Regex(key)
            for (match in regex.findAll(text)) {

                val span = LinkSpan(action)

                // Match ranges are inclusive, while setSpan's end is exclusive, hence the +1.
                // "@bob" at offsets 3..6 is spanned from 3 to 7.
                ss.setSpan(span, match.range.first, match.range.last + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(context, AppResources.ColorRes.style_guide_blue)), match.range.first, match.range.last + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        text = ss
        // Clickable spans only receive clicks with this movement method. It replaces any handler
        // set by setLinkHandler.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A custom class to handle a click on a link
     */
    private class LinkSpan(private val action: (String) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {

            if (widget is TextView) {
                val spannable = widget.text
                if (spannable is Spanned) {
                    // The first character of the span is dropped, so a span over "@bob" passes
                    // "bob".
                    val c = spannable.subSequence(spannable.getSpanStart(this) + 1, spannable.getSpanEnd(this))
                    action(c.toString())
                }
            }
        }
    }
}
