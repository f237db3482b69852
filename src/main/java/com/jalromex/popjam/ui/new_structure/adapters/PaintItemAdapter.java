/*
 * Lists paint colours through BaseListAdapter, creating each PaintItemCell with one layout and
 * layered flag fixed at construction, and lets callers append a colour given as a packed colour
 * int.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.apputils.adapters.BaseListAdapter;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.ui.new_structure.adapters.cells.PaintItemCell;
import com.superawesome.popjamapac.R;

import java.util.List;

/**
 * List of paint colours; the layout is picked once from largerColourLayout, and layered is
 * handed to every cell.
 */
public final class PaintItemAdapter extends BaseListAdapter<PaintItemModel> {

    /**
     * A reference to the same list passed to the superclass, so addColour can append to it;
     * addColour itself does not call notifyDataSetChanged.
     */
    private List<PaintItemModel> items;
    private final int layoutResId;
    private final boolean layered;

    public PaintItemAdapter(Context context, List<PaintItemModel> items, boolean largerColourLayout, boolean layered) {
        super(context, items);
        this.items = items;
        this.layered = layered;
        this.layoutResId = largerColourLayout ? R.layout.list_colour_larger : R.layout.list_colour;
    }

    @Override
    protected BaseCell<PaintItemModel> createCell(int position, ViewGroup parent) {
        return new PaintItemCell(getContext(), this.layoutResId, parent, this.layered);
    }

    public void addColour(int colour) {

        PaintItemModel colourPaintModel = new PaintItemModel();
        // Splits an ARGB int into decimal strings, so 0xFFFF8000 gives R "255", G "128" and B "0";
        // the alpha channel is not stored.
        colourPaintModel.setR(String.valueOf(Color.red(colour)));
        colourPaintModel.setG(String.valueOf(Color.green(colour)));
        colourPaintModel.setB(String.valueOf(Color.blue(colour)));
        colourPaintModel.setType("PaintColor");

        this.items.add(colourPaintModel);
    }
}
