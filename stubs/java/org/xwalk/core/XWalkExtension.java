package org.xwalk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Crosswalk's XWalkExtension (the Crosswalk web runtime is served by no registry). An
 * extension is a JavaScript API under a name, given to every page that an XWalkView loads after the
 * extension is made. Its JavaScript sees an "extension" object (postMessage, setMessageListener,
 * internal.sendSyncMessage) and fills "exports", which becomes the page's global of that name.
 * Messages from a page reach onMessage with the page's instance id; postMessage answers that page.
 */
public abstract class XWalkExtension {
    static final Map<String, XWalkExtension> sExtensions = new ConcurrentHashMap<>();

    final String mName;
    final String mJsApi;

    public XWalkExtension(String name, String jsApi) {
        mName = name;
        mJsApi = jsApi;
        // A newer extension of the same name takes the place of the older one.
        sExtensions.put(name, this);
    }

    public abstract void onMessage(int instanceID, String message);

    public abstract String onSyncMessage(int instanceID, String message);

    public void postMessage(int instanceID, String message) {
        XWalkView view = XWalkView.forInstance(instanceID);
        if (view != null) {
            view.deliverMessage(mName, message);
        }
    }
}
