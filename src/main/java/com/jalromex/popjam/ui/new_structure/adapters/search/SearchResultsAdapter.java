/*
 * Picks one of two list cells for each search result: items flagged as tags get a hashtag cell,
 * and every other item gets a popjammer cell. cellTypeAt is the only place that decides, and both
 * createCell and getItemViewType go through it, so the view type reported for recycling always
 * matches the cell that was built.
 */
package com.jalromex.popjam.ui.new_structure.adapters.search;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapter.BaseListAdapter;
import com.jalromex.apputils.adapter.ListCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.search.HashtagResultCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.search.PopjammerResultCell;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;

import java.util.List;

public class SearchResultsAdapter extends BaseListAdapter<SearchResultModel> {
    /**
     * Derived from the enum so that getViewTypeCount stays in step with it; every ordinal returned
     * by getItemViewType must stay below this count.
     */
    private static final int CELL_TYPE_COUNT = CellType.values().length;

    public SearchResultsAdapter(Context context, List<SearchResultModel> itemList) {
        super(context, itemList);
    }

    @Override
    protected ListCell<SearchResultModel> createCell(int position, ViewGroup parent) {
        switch (cellTypeAt(position)) {
            case POPJAMMER:
                return new PopjammerResultCell<>(getContext(), parent);
            default:
                return new HashtagResultCell<>(getContext(), parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return cellTypeAt(position).ordinal();
    }

    private CellType cellTypeAt(int position) {
        if (getItem(position).isTag()) {
            return CellType.TAG;
        }
        return CellType.POPJAMMER;
    }

    @Override
    public int getViewTypeCount() {
        return CELL_TYPE_COUNT;
    }

    private enum CellType {TAG, POPJAMMER}

}
