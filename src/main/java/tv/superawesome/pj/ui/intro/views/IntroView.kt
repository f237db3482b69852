/*
 * Intro screen layout that forwards login, create and link-text taps to its delegate. Setting the
 * delegate installs handlers on whichever of the three views are non-null at that moment. Each
 * handler calls back into the view, which reads delegate at tap time, so clearing the delegate
 * later makes taps do nothing.
 */
package tv.superawesome.pj.ui.intro.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import tv.superawesome.pj.ui.common.views.text.RichTextView

open class IntroView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null) : RelativeLayout(ctx, attrs) {

    open var delegate: IntroViewDelegate? = null
        set(value) {
            // Handlers are reinstalled on every assignment, including null, so views assigned
            // after the last delegate set get no handlers.
            field = value
            loginButton?.setOnClickListener(LoginTapHandler(this))
            createButton?.setOnClickListener(CreateTapHandler(this))
            linkText?.setLinkHandler(LinkTapHandler(this))
        }

    /**
     * The event string from the link text is passed through unchanged.
     */
    private fun onTapLinkText(event: String) {
        delegate?.onStringEvent(event)
    }
    
    protected var loginButton: Button? = null

    protected var createButton: Button? = null

    protected var linkText: RichTextView? = null

    private fun onTapLoginButton(view: View) {
        delegate?.onLoginTapped()
    }

    private fun onTapCreateButton(view: View) {
        delegate?.onCreateTapped()
    }

    // special private handlers
    private class LoginTapHandler(private val intro: IntroView): (View) -> Unit {
        override fun invoke(view: View) {
            intro.onTapLoginButton(view)
        }
    }

    private class CreateTapHandler(private val intro: IntroView): (View) -> Unit {
        override fun invoke(view: View) {
            intro.onTapCreateButton(view)
        }
    }

    private class LinkTapHandler(private val intro: IntroView): (String) -> Unit {
        override fun invoke(event: String) {
            intro.onTapLinkText(event)
        }
    }
    
}
