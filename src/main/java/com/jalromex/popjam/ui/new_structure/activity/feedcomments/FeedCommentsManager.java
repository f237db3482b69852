/*
 * Keeps a snapshot of a ListView's saved instance state so it can be reapplied later. saveState
 * takes the snapshot and restoreState reapplies it. Each saveState replaces the previous snapshot.
 * A restoreState before any saveState does nothing.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.os.Parcelable;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public class FeedCommentsManager {
    private final ListView listView;
    /**
     * Absent until the first saveState call; restoreState checks this before touching the list.
     */
    private Optional<Parcelable> savedState = Optional.absent();

    protected FeedCommentsManager(ListView listView) {
        Preconditions.checkNotNull(listView, "Must pass in list view!");
        this.listView = listView;
    }

    public static FeedCommentsManager create(ListView listView) {
        Preconditions.checkNotNull(listView, "Must pass in list view!");
        return new FeedCommentsManager(listView);
    }

    public void saveState() {
        // Overwrites any earlier snapshot; only the most recent one can be restored.
        savedState = Optional.of(getListView().onSaveInstanceState());
    }

    public void restoreState() {
        if (savedState.isPresent()) {
            getListView().onRestoreInstanceState(savedState.get());
        }
    }

    protected final ListView getListView() {
        return listView;
    }
}
