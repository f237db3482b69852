package com.jalromex.popjam.server;

import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;

import java.io.File;
import java.io.Serializable;

public abstract class RefreshableServerListener<T extends Serializable> extends ServerListener<T> {

    protected RefreshableServerListener(File storeLocation) {
        super(storeLocation);
    }

    /**
     * Does nothing while the store is still in its default state. Otherwise it fetches through the
     * shared request service.
     */
    public final void refresh() {
        if(!isUsingDefault()) {
            a.a.a_2.a("Refreshing " + getClass().getSimpleName());
            fetch(getRequestService());
        }
    }

    protected abstract void fetch(RequestService requestService);
}
