/*
 * Wraps a WebView that registers itself under a numeric instance id and adds one JavaScript
 * channel per extension before each load. Once a page finishes loading, it builds each extension's
 * JavaScript object, which sends messages through that channel to onMessage and receives replies
 * through deliverMessage.
 */
package org.xwalk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Stand-in for Crosswalk's XWalkView (the Crosswalk web runtime is served by no registry), backed by
 * android.webkit.WebView. Each XWalkView is one extension instance: when a page finishes loading,
 * the JavaScript API of every XWalkExtension is set up in it, and the extension's messages travel
 * through a JavaScript interface of the WebView.
 */
public class XWalkView extends WebView {
    private static final SparseArray<XWalkView> sInstances = new SparseArray<>();
    private static int sNextInstanceId = 1;

    private final int mInstanceId;
    private XWalkResourceClient mResourceClient = new XWalkResourceClient(this);

    @SuppressLint("SetJavaScriptEnabled")
    public XWalkView(Context context, Activity activity) {
        super(context);
        synchronized (sInstances) {
            mInstanceId = sNextInstanceId++;
            sInstances.put(mInstanceId, this);
        }
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new Client());
    }

    static XWalkView forInstance(int instanceId) {
        synchronized (sInstances) {
            return sInstances.get(instanceId);
        }
    }

    /** Loads the url, or shows the given content under that url when content is not null. */
    public void load(String url, String content) {
        for (XWalkExtension extension : XWalkExtension.sExtensions.values()) {
            addJavascriptInterface(new ExtensionChannel(extension), channelName(extension.mName));
        }
        if (content == null) {
            loadUrl(url);
        } else {
            loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
        }
    }

    public void setResourceClient(XWalkResourceClient client) {
        mResourceClient = client;
    }

    public void setUIClient(XWalkUIClient client) {
        // The given client is ignored and a plain WebChromeClient is installed instead, unlike
        // Crosswalk, which calls the given client's own callbacks.
        setWebChromeClient(new WebChromeClient());
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return new XWalkNavigationHistory(this);
    }

    public void onShow() {
        onResume();
    }

    public void onHide() {
        onPause();
    }

    public void onDestroy() {
        synchronized (sInstances) {
            sInstances.remove(mInstanceId);
        }
        destroy();
    }

    /** Crosswalk hands these on to its file chooser and intents; the WebView has neither. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    void deliverMessage(final String extensionName, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("window." + channelName(extensionName) + "_deliver && window."
                        + channelName(extensionName) + "_deliver(" + JSONObject.quote(message) + ");", null);
            }
        });
    }

    private static String channelName(String extensionName) {
        return "__xwalk_" + extensionName;
    }

    private void installExtensions() {
        for (XWalkExtension extension : XWalkExtension.sExtensions.values()) {
            String channel = channelName(extension.mName);
            evaluateJavascript("(function () {"
                    + "if (window." + extension.mName + ") { return; }"
                    + "var channel = window." + channel + ";"
                    + "var listener = null;"
                    + "window." + channel + "_deliver = function (message) { if (listener) { listener(message); } };"
                    + "var extension = {"
                    + "postMessage: function (message) { channel.postMessage(String(message)); },"
                    + "setMessageListener: function (callback) { listener = callback; },"
                    + "internal: { sendSyncMessage: function (message) { return channel.sendSyncMessage(String(message)); } }"
                    + "};"
                    + "var exports = {};"
                    + "(function (extension, exports) {" + extension.mJsApi + "})(extension, exports);"
                    + "window." + extension.mName + " = exports;"
                    + "})();", null);
        }
    }

    private final class ExtensionChannel {
        private final XWalkExtension mExtension;

        ExtensionChannel(XWalkExtension extension) {
            mExtension = extension;
        }

        @JavascriptInterface
        public void postMessage(String message) {
            mExtension.onMessage(mInstanceId, message);
        }

        @JavascriptInterface
        public String sendSyncMessage(String message) {
            return mExtension.onSyncMessage(mInstanceId, message);
        }
    }

    private final class Client extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return mResourceClient.shouldInterceptLoadRequest(XWalkView.this, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            installExtensions();
            mResourceClient.onLoadFinished(XWalkView.this, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mResourceClient.onReceivedLoadError(XWalkView.this, errorCode, description, failingUrl);
        }
    }
}
