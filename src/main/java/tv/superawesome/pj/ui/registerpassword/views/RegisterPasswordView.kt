/*
 * A custom layout that renders register-password state and forwards user input to the provider.
 * The provider pushes state through render, which builds a RegisterPasswordViewModel, updates
 * every bound view and then re-attaches all listeners. Text events, taps and keyboard actions call
 * back into the provider, while link routes and registration go to the delegate. View references
 * are protected and nullable, so any update for an unassigned view is skipped.
 */
package tv.superawesome.pj.ui.registerpassword.views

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
import tv.superawesome.pj.ui.common.state.PasswordState
import tv.superawesome.pj.ui.common.views.isPasswordVisible
import tv.superawesome.pj.ui.common.views.loadImage
import tv.superawesome.pj.ui.common.views.setPasswordHidden
import tv.superawesome.pj.ui.common.views.text.DelayedInputView
import tv.superawesome.pj.ui.common.views.text.RichTextView
import tv.superawesome.pj.ui.registerpassword.dataproviders.RegisterPasswordProvider
import tv.superawesome.pj.ui.registerpassword.dataproviders.RegisterPasswordRenderer
import tv.superawesome.pj.ui.registerpassword.viewmodel.RegisterPasswordViewModel

open class RegisterPasswordView @JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null
) : RelativeLayout(ctx, attributeSet), RegisterPasswordRenderer, DelayedInputView.TextListener {

    var delegate: RegisterPasswordDelegate? = null

    // Internal interface

    override fun onRegistered() {
        // Registration success is reported to the host through onCancel.
        delegate?.onCancel()
    }

    // View refs

    protected var topText: TextView? = null
    protected var passwordInput: EditText? = null
    protected var faceIcon: ImageView? = null
    protected var errorText: TextView? = null
    protected var linkText: TextView? = null
    protected var continueButton: Button? = null
    protected var hideIcon: ImageView? = null
    protected var toggleButton: Button? = null

    var provider: RegisterPasswordProvider? = null
        set(value) {
            field = value

            // Assigning a provider dispatches an error dismissal right away, so that provider's
            // store must already be set.
            value?.dismissError()
        }

    // Rendering

    override fun render(state: PasswordState, configState: ConfigState) {
        render(RegisterPasswordViewModel(
                context = context,
                passwordState = state,
                configState = configState))
    }

    private fun render(viewModel: RegisterPasswordViewModel) {
        continueButton?.isEnabled = viewModel.isPasswordValid()
        continueButton?.visibility = viewModel.continueButtonVisibility
        errorText?.text = viewModel.getErrorText()
        topText?.text = viewModel.getTopText()

        // throbber visibility
        hideIcon?.visibility = viewModel.throbberVisibility

        // Button text
        toggleButton?.text = viewModel.getToggleText()

        // Switch text style
        val activeToggleState = passwordInput?.isPasswordVisible() ?: false
        // The input's mode changes only when it disagrees with the state; with no input bound, the
        // current value counts as hidden and the update does nothing.
        when {
            activeToggleState != viewModel.isPasswordShown ->
                passwordInput?.setPasswordHidden(!viewModel.isPasswordShown)
        }

        // Face icon
        faceIcon?.loadImage(viewModel.getFaceIcon())

        // Hook up the keyboard
        passwordInput?.setOnEditorActionListener(EditorActionAdapter(createEditorActionListener(continueButton, viewModel)))
        (passwordInput as? DelayedInputView)?.delegate = this

        // Button actions
        toggleButton?.setOnClickListener(ActionClickListener(::onTapToggleShowPassword))
        // Like the listeners above, this one is replaced on every render; the editor listener
        // captures this render's view model, so its validity check follows the latest state.
        continueButton?.setOnClickListener(ActionClickListener(::onTapContinueButton))

        // Link action
        (linkText as? RichTextView)?.setLinkHandler(::onTapLinkText)
    }

    // Text listener

    override fun onTextDelayed(input: String) {
        // Delayed text is sent for validation against the configured rules, while onTextTyped
        // below only clears errors.
        provider?.submitPassword(input)
    }

    override fun onTextTyped(input: String) {
        // Each typed change clears any shown error before the next validation result arrives.
        provider?.dismissError()
    }

    // Action handling

    private fun onTapToggleShowPassword(view: View) {
        provider?.toggleVisibility()
    }

    private fun onTapContinueButton(view: View) {
        provider?.submitRegistration()
    }

    // Listeners

    private fun createEditorActionListener(button: Button?, viewModel: RegisterPasswordViewModel) = { _: TextView, actionId: Int, _: KeyEvent? ->
        when {
            // With a valid password, Done clicks the continue button and returns false, leaving
            // the action unconsumed; in every other case the listener returns true and consumes
            // it.
            viewModel.isPasswordValid() && actionId == EditorInfo.IME_ACTION_DONE -> {
                button?.performClick()
                false
            }
            else -> true
        }
    }

    private fun onTapLinkText(route: String) {
        // Link routes from the rich text are passed to the delegate unchanged.
        delegate?.onStringEvent(route)
    }

}
