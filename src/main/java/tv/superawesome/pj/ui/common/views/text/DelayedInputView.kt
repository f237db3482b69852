package tv.superawesome.pj.ui.common.views.text

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.widget.EditText
import java.util.Timer
import java.util.TimerTask
import tv.superawesome.pj.ui.AppResources

/**
 *
 * A edittext view that has the ability to send back the result with a small delay after a period
 * of user input
 */
class DelayedInputView : EditText,
        TextWatcher {

    /**
     * A Timer to keep track of time taken until a delayed input
     */
    private var timer: Timer? = null

    /**
     * Delegate to send back events regarding the text input
     */
    var delegate: TextListener? = null

    /**
     * Interface for actions that can happen on user text input
     */
    interface TextListener {
        fun onTextTyped(text: String)
        fun onTextDelayed(text: String)
    }

    /**
     * Constructors
     */
    constructor(context: Context) : super(context) {
        // Every constructor registers the view as its own watcher, so a programmatic setText also
        // fires both callbacks.
        addTextChangedListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(this)
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addTextChangedListener(this)
        readAttributes(context, attrs)
    }

    /**
     * Read the attributes from the xml
     *
     * @param context used to get the fonts assets
     * @param attrs input attributes
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {

        val attributes = context.obtainStyledAttributes(attrs, AppResources.Styleable.DelayedInputView)
        for (i in 0..attributes.indexCount - 1) {
            val attribute = attributes.getIndex(i)

            when (attribute) {
                AppResources.Styleable.DelayedInputView_inputFont -> {
                    val font = attributes.getString(attribute)
                    try {
                        // A missing or unreadable font is logged, and the default typeface is
                        // kept.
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
     * Cancels the pending input timer when the text is changed
     */
    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(input, start, before, count)
        // Every edit cancels the pending timer, so onTextDelayed fires only after 500 ms without
        // further changes. Typing "abc" quickly gives three onTextTyped calls and one
        // onTextDelayed("abc").
        timer?.cancel()
    }

    override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(input: Editable) {

        // A cancelled Timer can't take new tasks, so each edit gets a fresh one.
        val newTimer = Timer()
        timer = newTimer
        // onTextTyped fires at once for every change, on the thread that changed the text.
        delegate?.onTextTyped(input.toString())

        // The text is captured as a String now, so later edits don't change what is sent.
        val handleAction = createHandleAction(input.toString())

        // Schedule the new job
        newTimer.schedule(DelayTask { handleAction(); newTimer.cancel() }, 500)

    }

    /**
     * Create a new action to be run after a certain delay and that posts
     * the send back action on the UI Thread
     */
    private fun createHandleAction(input: String): () -> Unit {
        return {
            // Timer tasks run on the timer's background thread. Posting to the main looper
            // delivers onTextDelayed on the UI thread.
            val handler = Handler(Looper.getMainLooper())
            handler.post(createSendBackAction(input))
            Unit
        }
    }

    /**
     * Create a new action to be run after a certain delay and that sends back the
     * user input
     */
    private fun createSendBackAction(input: String): () -> Unit {

        return {
            delegate?.onTextDelayed(input)
            Unit
        }
    }

    /**
     * A Timer Task that runs the given action
     */
    private class DelayTask constructor(private val action: () -> Unit): TimerTask() {
        override fun run() = action()
    }

}
