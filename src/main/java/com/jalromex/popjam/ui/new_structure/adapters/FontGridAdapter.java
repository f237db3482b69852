/*
 * Supplies one page of fonts to a grid, creating a FontCell for each position. Every cell gets
 * this page's number and the SizeListener, so it can report its choice in page terms to the pager
 * adapter that built this grid.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.apputils.adapters.BaseListAdapter;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.ui.new_structure.adapters.cells.FontCell;
import com.jalromex.popjam.ui.new_structure.listeners.SizeListener;

import java.util.List;

public class FontGridAdapter extends BaseListAdapter<FontModel> {

    /**
     * The page index within the pager, passed unchanged to every cell.
     */
    private final int page;
    private final SizeListener listener;

    public FontGridAdapter(Context context, List<FontModel> items, int page, SizeListener listener) {
        super(context, items);
        this.page = page;
        this.listener = listener;
    }

    @Override
    protected BaseCell<FontModel> createCell(int position, ViewGroup parent) {
        return new FontCell(parent, this.page, this.listener);
    }
}
