/*
 * A reusable Runnable that looks up tags matching a value given beforehand through setTagValue. It
 * passes the server's response, or its failure, to the caller's callback on the UI executor.
 */
package com.jalromex.popjam.ui.new_structure.utils.search;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.utils.singletons.MCExecutors;

final public class PopjamTagLookupTask implements Runnable {
    private final RequestService service;
    private final FutureCallback<SearchForPopjamTagResponse> callback;
    /**
     * Read only when run executes, so the task can be run again after setting a new value.
     */
    private String tagValue;

    /**
     * Constructor
     * @param callback Callback invoke post tag lookup.
     */
    public PopjamTagLookupTask(FutureCallback<SearchForPopjamTagResponse> callback) {
        this.service = JCApp.getThriftClient();
        this.callback = callback;
    }

    @Override
    public void run() {
        final PopjamTag tag = new PopjamTag(tagValue);
        Futures.addCallback(service.searchTags(tag), callback, MCExecutors.UI());
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
