/*
 * Debug screen that loads a fixed page in a standard WebView with JavaScript and DOM storage
 * enabled, and exposes a JsBridge instance to the page as bridge. When the page calls
 * bridge.callHandler, the first argument is shown as a long toast.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.jalromex.popjam.utils.DebugLog;
import com.superawesome.popjamapac.R;

public class TestWebView extends Activity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_richcontent );

        webView = (WebView) findViewById( R.id.webview );
        webView.setWebChromeClient( new WebChromeClient() );

        // Renders the view in software rather than with hardware acceleration.
        webView.setLayerType( WebView.LAYER_TYPE_SOFTWARE, null );

        webView.getSettings().setJavaScriptEnabled( true );

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // bridge setup
        webView.addJavascriptInterface(new JsBridge(this), "bridge");

        webView.loadUrl( "https://www.app.example/giphy" );
    }

    public class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * The annotation lets the page call this as bridge.callHandler; only res is displayed.
         */
        @JavascriptInterface
        public void callHandler(final String res, String callbackName, String jsonData) {
            DebugLog.logError("Show toast on Anrdoid Sam ");
            Toast.makeText(context, res, Toast.LENGTH_LONG).show();
        }
    }
}
