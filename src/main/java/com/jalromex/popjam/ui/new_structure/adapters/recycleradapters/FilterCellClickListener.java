/*
 * Forwards clicks on a filter cell to its FilterPackAdapter, which looks up the cell's position
 * and selects the pack; inflateCell attaches one to each cell.
 */
package com.jalromex.popjam.ui.new_structure.adapters.recycleradapters;

import android.view.View;

final class FilterCellClickListener implements View.OnClickListener {

    private final FilterPackAdapter adapter;

    private FilterCellClickListener(FilterPackAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(FilterPackAdapter adapter) {
        return new FilterCellClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.handleClick(v);
    }
}
