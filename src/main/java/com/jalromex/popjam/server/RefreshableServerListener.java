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
            timber.log.Timber.d("Refreshing " + getClass().getSimpleName());
            fetch(getRequestService());
        }
    }

    /**
     * Called once the request service has started: a stored value is brought up to date.
     */
    @Override
    public void onStart() {
        refresh();
    }

    protected abstract void fetch(RequestService requestService);
}
