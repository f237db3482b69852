/*
 * Keeps one value of type T in memory, loaded from a serialised file at construction, with a
 * default from createDefault when nothing can be read. Listeners are held in a weak set. Each
 * change is posted as a NotifyListenersTask to the UI thread, where every listener gets the
 * current value. clear() removes the listeners, deletes the file and reloads, which leaves a fresh
 * default in place.
 */
package com.jalromex.popjam.server;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.persistence.SerialisedFileStore;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ViewUtils;
import com.jalromex.utils.ui.WeakListenerSet;

import java.io.File;
import java.io.Serializable;

public abstract class ServerListener<T extends Serializable> {
    protected abstract T createDefault();

    private T value;

    private final WeakListenerSet<UpdateCallback<T>> listeners = new WeakListenerSet<>();

    private final SerialisedFileStore<T> fileStore;

    private final RequestService requestService = JCApp.getThriftClient();

    /**
     * While true, getValue builds a new default on every call instead of returning the stored
     * value.
     */
    private Boolean usingDefault = true;

    protected ServerListener(File storeLocation) {
        // File reads and writes for this store go through the disc executor.
        fileStore = new SerialisedFileStore<>(MCExecutors.disc(), storeLocation);
        loadFromDisk();
    }

    /**
     * Load a value from the disk for this store into memory.
     */
    final void loadFromDisk() {
        setValue(readFromFile());
    }

    private T readFromFile() {
        try {
            return fileStore.load();
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Set the value, replacing that which was there.
     */
    private void setValue(T object) {
        if (object != null) {
            value = object;
        } else {
            // A null read leads here, so value is never null after setValue.
            value = createDefault();
        }
        usingDefault = false;
        // Listeners are notified with refreshing set to false. Delivery happens later on the UI
        // thread, not during this call.
        notifyUpdated(false);
    }

    /**
     * Save the current value back to disk.
     */
    public final void save() {
        fileStore.save(value);
    }


    public final T getValue() {
        if(usingDefault) {
            return createDefault();
        } else {
            return value;
        }
    }

    protected final void notifyUpdated(final boolean refreshing) {
        Runnable notifyTask = NotifyListenersTask.create(this, refreshing);
        ViewUtils.runOnUiThread(notifyTask);
    }

    void notifyListeners(final boolean refreshing) {
        for (UpdateCallback<T> listener : listeners.snapshot()) {
            // getValue() is called again for each listener, so every callback sees the value as it
            // is when it runs.
            listener.onUpdate(getValue(), refreshing);
        }
    }

    public final void addListener(UpdateCallback<T> listener) {
        listeners.add(listener);
    }

    public final void removeListener(UpdateCallback<T> listener) {
        listeners.remove(listener);
    }

    protected void onClear() {}

    public void onStart() {}

    protected final RequestService getRequestService() {
        return requestService;
    }

    final Boolean isUsingDefault() {
        return usingDefault;
    }

    public final void clear() {
        // Listeners are removed first, so the notification posted by the reload below reaches none
        // of the old listeners.
        listeners.clear();
        value = null;
        fileStore.delete();
        onClear();
        usingDefault = true;
        // The reload sets a new value and clears usingDefault again.
        loadFromDisk();
    }
}
