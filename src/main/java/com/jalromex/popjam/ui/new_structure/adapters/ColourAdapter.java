/*
 * Adapts paint items for a list view, building every row as a ColourCell that receives the parent
 * view, the page number and the size listener given to the constructor.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.ui.new_structure.adapters.cells.ColourCell;
import com.jalromex.popjam.ui.new_structure.listeners.SizeListener;

import java.util.List;

public class ColourAdapter extends BaseArrayAdapter<PaintItemModel> {
    /**
     * page holds the page given to the constructor and is passed unchanged to every
     * ColourCell.
     */
    private final int page;
    private final SizeListener listener;

    public ColourAdapter(Context context, List<PaintItemModel> objects, int page,
                         SizeListener listener) {
        super(context, objects);
        this.page = page;
        this.listener = listener;
    }

    @Override
    protected BaseCell<PaintItemModel> createCell(int position, ViewGroup parent) {
        // The position is not used, and all cells share one listener instance, so every row
        // reports to the same SizeListener.
        return new ColourCell(parent, page, listener);
    }
}
