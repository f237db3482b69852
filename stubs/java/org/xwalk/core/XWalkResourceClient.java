package org.xwalk.core;

import android.webkit.WebResourceResponse;

/**
 * Stand-in for Crosswalk's XWalkResourceClient (Crosswalk is served by no registry): told of each
 * load request, of load errors and of finished pages of an XWalkView.
 */
public class XWalkResourceClient {
    public XWalkResourceClient(XWalkView view) {
    }

    /** A response to answer the request with instead of loading it; null loads it. */
    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        return null;
    }

    public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
    }

    public void onLoadFinished(XWalkView view, String url) {
    }
}
