/*
 * Android layout that shows the username form and passes user actions to the presenter, which
 * updates the store and renders back through render(state, configState). Each render builds a
 * fresh view model, refreshes texts, icon and continue button, and fills in a random username if
 * there is one. It also re-attaches all listeners on every render. Typing resets the state, and
 * the delayed-input callback starts validation, so the indicator clears during typing and
 * refreshes once input settles. Child views are nullable, and each update is skipped while its
 * view is null.
 */
package tv.superawesome.pj.ui.registerusername.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.UsernameState
import tv.superawesome.pj.ui.common.views.loadImage
import tv.superawesome.pj.ui.common.views.text.DelayedInputView
import tv.superawesome.pj.ui.registerusername.dataproviders.RegisterUsernamePresenter
import tv.superawesome.pj.ui.registerusername.viewmodels.RegisterUsernameViewModel

open class RegisterUsernameView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    RelativeLayout(ctx, attrs), RegisterUsernameContract {

    override var delegate: RegisterUsernameDelegate? = null
    private var titleText: TextView? = null
    protected var usernameInput: EditText? = null
    private var iconView: ImageView? = null
    protected var randomButton: Button? = null
    protected var errorText: TextView? = null
    protected var continueButton: Button? = null

    // Setting a presenter resets the username state.
    var provider: RegisterUsernamePresenter? = null
        set(value) {
            field = value
            value?.resetState()
        }

    private fun render(viewModel: RegisterUsernameViewModel) = with(viewModel) {

        titleText?.text = getTopText()
        errorText?.text = getErrorText()
        continueButton?.isEnabled = isContinueEnabled()
        iconView?.loadImage(getIndicatorIcon())

        // Only a non-null randomInput overwrites the field, so renders after ordinary typing leave
        // the user's text alone.
        getRandomInput()?.let { input ->
            usernameInput?.setText(input)
        }

        // The listener is replaced on every render, so the done check uses the view model from the
        // most recent render.
        usernameInput?.setOnEditorActionListener(
            EditorActionListener(
                createEditorActionListener(
                    continueButton,
                    this
                )
            )
        )
        (usernameInput as? DelayedInputView)?.delegate = this@RegisterUsernameView
        randomButton?.setOnClickListener(ViewClickListener(::onTapRandomUsername))
        continueButton?.setOnClickListener(ViewClickListener(::onTapContinueButton))
    }

    private fun onTapRandomUsername(view: View) {
        provider?.generateRandomUsername()
    }

    /**
     * Continue leaves the screen through the presenter's onBackPressed, which calls onNavigateBack
     * and then the delegate's onDismiss.
     */
    private fun onTapContinueButton(view: View) {
        provider?.onBackPressed()
    }

    override fun onTextDelayed(input: String) {
        provider?.validateUsername(input)
    }

    override fun onTextTyped(input: String) {
        provider?.resetState()
    }

    // On "done" with a verified username the continue button is clicked; otherwise the action is consumed.
    private fun createEditorActionListener(
        continueButton: Button?,
        viewModel: RegisterUsernameViewModel
    ): (TextView, Int, KeyEvent?) -> Boolean {
        return createEditorAction@{ _, actionId, _ ->
            if (viewModel.isContinueEnabled() && actionId == EditorInfo.IME_ACTION_DONE) {
                continueButton?.performClick()
                // Returning false after the click also lets the system apply its default handling
                // for the done action.
                return@createEditorAction false
            }
            return@createEditorAction true
        }
    }

    /**
     * The presenter calls this on each relevant store change, passing the latest username and
     * config state.
     */
    override fun render(state: UsernameState, configState: ConfigState) {
        val viewModel = RegisterUsernameViewModel(context, configState, state)
        render(viewModel)
    }

    override fun onNavigateBack() {
        delegate?.onDismiss()
    }
}
