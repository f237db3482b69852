/*
 * List adapter that turns FeedItem data into rows for the rejam list, with each row built by
 * createCell.
 */
package com.jalromex.popjam.ui.new_structure.adapters.rejam;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapter.BaseListAdapter;
import com.jalromex.apputils.adapter.ListCell;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.ui.new_structure.adapters.cells.activity.ActivityCell;
import com.superawesome.popjamapac.R;

import java.util.List;

public class RejamAdapter extends BaseListAdapter<FeedItem> {

    /**
     * The context and item list are passed straight to BaseListAdapter.
     */
    public RejamAdapter(Context context, List<FeedItem> data) {
        super(context, data);
    }

    /**
     * Every row uses the same ActivityCell inflated from list_rejam, whatever position is passed
     * in.
     */
    @Override
    protected ListCell<FeedItem> createCell(int i, ViewGroup viewGroup) {
        return new ActivityCell(getContext(), R.layout.list_rejam, viewGroup);
    }
}
