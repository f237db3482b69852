/*
 * Static header row above user search results. It binds no data and keeps no per-item state, so
 * bind and onRecycle do nothing and the layout alone defines its content.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.search;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

public final class PopjammerHeaderCell<T extends SearchResultModel> extends SearchResultCell<T> {

    public PopjammerHeaderCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_popjammer_result_header, parent);
    }

    @Override
    public void bind(int position, T searchResult) {}

    @Override
    public void onRecycle() {}
}
