/*
 * Shows a sectioned search list in which section headers and result rows share one adapter,
 * building one of four cells for each item. cellTypeAt decides the type for both createCell and
 * getItemViewType. The enum ordinals, 0 to 3, serve as the view types, and CELL_TYPE_COUNT bounds
 * them for recycling.
 */
package com.jalromex.popjam.ui.new_structure.adapters.search;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapter.BaseListAdapter;
import com.jalromex.apputils.adapter.ListCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.search.HashtagHeaderCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.search.HashtagResultCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.search.PopjammerHeaderCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.search.PopjammerResultCell;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;

import java.util.List;

public final class SearchResultsHeaderAdapter extends BaseListAdapter<SearchResultModel> {
    private static final int CELL_TYPE_COUNT = CellType.values().length;

    public SearchResultsHeaderAdapter(final Context context, final List<SearchResultModel> itemList) {
        super(context, itemList);
    }

    @Override
    protected ListCell<SearchResultModel> createCell(final int position, final ViewGroup parent) {
        switch (cellTypeAt(position)) {
            case TAG_HEADER:
                return new HashtagHeaderCell<>(getContext(), parent);
            case POPJAMMER_HEADER:
                return new PopjammerHeaderCell<>(getContext(), parent);
            case POPJAM_ROW:
                return new PopjammerResultCell<>(getContext(), parent);
            // TAG_ROW and any value not listed above both produce the hashtag result cell.
            case TAG_ROW:
            default:
                return new HashtagResultCell<>(getContext(), parent);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return cellTypeAt(position).ordinal();
    }

    /**
     * The checks run in order: tag header, popjammer header, popjammer row. An item that matches
     * none of them counts as a tag row, and an item flagged as both header kinds becomes a tag
     * header.
     */
    private CellType cellTypeAt(final int position) {
        if (getItem(position).isTagHeader()) {
            return CellType.TAG_HEADER;
        } else if (getItem(position).isPopJammerHeader()) {
            return CellType.POPJAMMER_HEADER;
        } else if (getItem(position).isPopJammer()) {
            return CellType.POPJAM_ROW;
        } else {
            return CellType.TAG_ROW;
        }
    }

    @Override
    public int getViewTypeCount() {
        return CELL_TYPE_COUNT;
    }

    /**
     * Reordering these constants changes the view-type numbers; with four constants,
     * getViewTypeCount returns 4.
     */
    private enum CellType {TAG_HEADER, POPJAMMER_HEADER, TAG_ROW, POPJAM_ROW}

}
