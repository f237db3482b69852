/*
 * Keeps listeners through weak references, so being in the set does not keep them alive. add never
 * checks for duplicates. remove and snapshot both drop entries whose referent has been collected.
 * snapshot returns strong references in a HashSet, so duplicates collapse into one entry.
 */
package com.jalromex.utils.ui;

import app.logging.AppLogger;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class WeakListenerSet<T> {
    private final List<WeakReference<T>> items = new LinkedList<WeakReference<T>>();

    public final void add(T item) {
        WeakReference<T> itemRef = new WeakReference<T>(item);
        items.add(itemRef);
    }

    public final void remove(T item) {
        for (int i = 0; i < items.size(); i++) {
            T itemAtIndex = items.get(i).get();
            // Removes every entry equal to the item, plus any collected entries it passes.
            boolean shouldRemove = itemAtIndex == null || itemAtIndex.equals(item);
            if (shouldRemove) {
                items.remove(i);
                // Steps back because removal shifts the next element into index i.
                i--;
            }
        }
    }

    public final Set<T> snapshot() {
        Set<T> snapshot = new HashSet<T>(items.size());

        for (int i = 0; i < items.size(); i++) {
            // A collected listener reads as absent, and its entry is pruned here.
            Optional<T> itemRef = Optional.fromNullable(items.get(i).get());
            if (itemRef.isPresent()) {
                snapshot.add(itemRef.get());
            } else {
                AppLogger.log("weakly reference listener released");
                items.remove(i);
                i--;
            }
        }

        return snapshot;
    }

    /**
     * Drops every listener.
     */
    public final void clear() {
        items.clear();
    }

    public final void clearSnapshot() {
        // Clears only the returned copy; taking it still drops released references
        Set<T> snapshot = snapshot();
        snapshot.clear();
    }
}
