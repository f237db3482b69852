/*
 * A comment entry view: tapping submit sends the typed text to the comments data provider, clears
 * the field, tells the delegate and hides the soft keyboard.
 */
package tv.superawesome.pj.ui.comments.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import tv.superawesome.pj.ui.comments.dataproviders.CommentsDataProvider

open class CommentInputView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null) : RelativeLayout(ctx, set) {

    protected var commentInput: EditText? = null
    protected var submitButton: Button? = null

    var provider: CommentsDataProvider? = null
        set(value) {
            field = value
            // The click listener is attached only in this setter, so submitButton must be non-null
            // before provider is assigned, or taps do nothing.
            submitButton?.setOnClickListener(::onTapSubmitButton)
        }

    open var delegate: CommentInputDelegate? = null

    private fun onTapSubmitButton(view: View) {
        val text = commentInput?.text?.toString() ?: ""
        // Empty or missing input is ignored entirely: nothing is sent, cleared or reported.
        if (text.isNotEmpty()) {
            provider?.sendComment(text)
            commentInput?.setText("")
            delegate?.onCommentSubmitted()
            if (context is Activity) {
                hideKeyboard(context as Activity)
            }
        }
    }

    fun hideKeyboard(context: Activity) {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token, which is null when no view has focus.
        inputMethodManager.hideSoftInputFromWindow(context.currentFocus?.windowToken, 0)
    }
}
