/*
 * A WebView that turns on JavaScript and DOM storage and sets a plain WebViewClient, so links load
 * inside the view. Remote content debugging is switched on only on KitKat and later, and only when
 * the app is built debuggable.
 */
package tv.superawesome.pj.ui.common.views.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class RichWebView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : WebView(ctx, attrs) {

    init {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        settings.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled((ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
    }
}
