/*
 * Shows an HTML page, built from a string resource, in a web view under a toolbar with a back
 * button. onCreate reads a serialized view model from the intent extras, and if there is none the
 * activity finishes at once. Otherwise applySkin must run before bindViewModel, because it sets
 * the content view and looks up the toolbar and web view that binding then fills. Both fields stay
 * null until then, and every call on them is a null-safe call that would quietly do nothing.
 */
package tv.superawesome.pj.ui.richmedia.view

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebView
import tv.superawesome.pj.ui.common.skin.Skins
import tv.superawesome.pj.ui.common.views.toolbar.CustomToolbar
import tv.superawesome.pj.ui.richmedia.skin.RichMediaSkin
import tv.superawesome.pj.ui.richmedia.viewmodel.IRichMediaViewModel
import tv.superawesome.pj.ui.richmedia.viewmodel.RichMediaViewModel

class RichMediaActivity : AppCompatActivity() {

    private var toolbar: CustomToolbar? = null
    private var webView: WebView? = null

    /**
     * The unused View parameter only lets this be passed by reference as a View-taking action.
     */
    private fun goBack(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when there are no extras or no value under NAME, and a value of another
        // type makes the cast throw.
        val viewModel: RichMediaViewModel? =
            intent.extras?.getSerializable(IRichMediaViewModel.NAME) as RichMediaViewModel?

        if (viewModel != null) {
            applySkin(Skins.ActivitySkins.RichMediaSkin())
            bindViewModel(viewModel)
        } else {
            finish()
        }
    }

    private fun bindViewModel(viewModel: IRichMediaViewModel) {
        toolbar?.applySkin(Skins.ActivitySkins.ToolbarSkin.BackToolbarSkin())
        toolbar?.setTitle(viewModel.title)
        toolbar?.setLeftButtonAction(::goBack)

        // getString with a format argument puts the view model's url into the resource's
        // placeholder, which gives the page HTML.
        val richMediaString = resources.getString(viewModel.htmlStringResource, viewModel.url)
        webView?.loadDataWithBaseURL(
            viewModel.base,
            richMediaString,
            viewModel.mimeType,
            viewModel.encoding,
            viewModel.historyUrl
        )
    }

    fun applySkin(skin: RichMediaSkin) {
        setContentView(skin.skinResId)
        toolbar = findViewById(skin.toolbarId)
        webView = findViewById(skin.webViewId)
    }
}
