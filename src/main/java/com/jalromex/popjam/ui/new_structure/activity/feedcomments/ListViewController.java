package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.widget.ListView;

/**
 * Base of the controllers that drive one list view.
 */
public class ListViewController {
    private final ListView listView;

    public ListViewController(ListView listView) {
        this.listView = listView;
    }

    public ListView getListView() {
        return listView;
    }
}
