package tv.superawesome.pj.ui.login.views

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
import tv.superawesome.pj.ui.common.state.LoginFormState
import tv.superawesome.pj.ui.common.views.isPasswordVisible
import tv.superawesome.pj.ui.common.views.setPasswordHidden
import tv.superawesome.pj.ui.login.dataproviders.LoginDataProvider
import tv.superawesome.pj.ui.login.viewmodels.LoginViewModel

/**
 * The view containing form elements to generate a login flow user experience.
 *
 * The view has an associated [LoginViewModel] state holder instance
 * encapsulating its rendering state, as well as a [LoginDataProvider]
 * provider allowing it to get its changes propagated up the component tree, and a [LoginViewDelegate]
 * delegate allowing it to propagate its changes down the component tree.
 */
open class LoginView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null
) : RelativeLayout(ctx, attrs), LoginViewContract {
    /**
     * All views are nullable and used only through safe calls, so a missing view is skipped rather
     * than failing.
     */
    protected var usernameInput: EditText? = null
    protected var passwordInput: EditText? = null
    protected var forgotPasswordButton: Button? = null
    protected var loginButton: Button? = null
    protected var togglePasswordButton: Button? = null
    protected var errorText: TextView? = null
    protected var logoImage: ImageView? = null

    override var delegate: LoginViewDelegate? = null
    var provider: LoginDataProvider? = null

    private fun redraw(viewModel: LoginViewModel) {
        loginButton?.isEnabled = viewModel.isLoginEnabled
        loginButton?.visibility = viewModel.loginButtonVisibility
        errorText?.text = viewModel.errorText
        logoImage?.visibility = viewModel.imageVisibility
        togglePasswordButton?.text = viewModel.passwordToggleText
        // The field is changed only when its current visibility differs from the model, so redraws
        // with no change leave it alone. A missing password field counts as not visible.
        if ((passwordInput?.let { it.isPasswordVisible() } ?: false) != viewModel.isPasswordVisible) {
            passwordInput?.let { it.setPasswordHidden(!viewModel.isPasswordVisible) }
        }

        // Listeners are set again on every redraw because the editor listeners capture this
        // viewModel. Without this they would keep an outdated isLoginEnabled.
        togglePasswordButton?.setOnClickListener(::onTapToggleShowPassword)
        loginButton?.setOnClickListener(::onTapLoginButton)
        forgotPasswordButton?.setOnClickListener(::onTapForgotPasswordButton)
        usernameInput?.setOnEditorActionListener(onEditorAction(loginButton, viewModel))
        passwordInput?.setOnEditorActionListener(onEditorAction(loginButton, viewModel))
    }

    override fun onInputFocused(input: String) {
        provider?.onInputFocused()
    }

    override fun onSubmitCredentials(input: String) {
        val credentials = Pair(usernameInput?.text.toString(), passwordInput?.text.toString())
        provider?.onSubmitCredentials(credentials)
    }

    override fun onLoginSucceeded() {
        delegate?.onLoginSucceeded()
    }

    private fun onTapToggleShowPassword(button: View) {
        provider?.onTogglePassword()
    }

    private fun onTapLoginButton(button: View) {
        provider?.onAuthenticate()
    }

    private fun onTapForgotPasswordButton(button: View) {
        delegate?.onForgotPassword()
    }

    // Submits the form through the login button when the keyboard's "done" action is used.
    private fun onEditorAction(button: Button?, viewModel: LoginViewModel): (TextView, Int, KeyEvent?) -> Boolean {
        // After clicking, returning false leaves the done action unconsumed, so the editor's
        // default handling still runs. Every other action also returns false and keeps its default handling.
        return { _, actionId, _ ->
            if (viewModel.isLoginEnabled && actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick sends the submit through the login button's own listener, so it
                // takes the same path as a tap.
                button?.performClick()
                false
            }
            else false
        }
    }

    override fun onStateUpdated(state: LoginFormState) {
        // A fresh view model is built for each state, and its getters read that state on every
        // redraw.
        val viewModel = LoginViewModel(context, state)
        redraw(viewModel)
    }
}
