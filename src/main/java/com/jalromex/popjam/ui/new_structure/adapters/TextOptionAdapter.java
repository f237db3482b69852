/*
 * Pages paint colour items twelve to a page for a view pager, where each page is a ColourAdapter
 * grid that gets this adapter as its SizeListener. Selection is held both in
 * selectedPage/selectedIndex and in the selected flag of the PaintItemModel objects shared with
 * the grids. When resettable, the first item (page 0, slot 0) asks the listener to reset and every
 * other item sets a border colour; otherwise each item sets the text colour. updateSelection
 * replays the stored selection and then moves the pager.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.common.base.Optional;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.ui.new_structure.listeners.SizeListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.FontListener;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextOptionAdapter extends BaseOptionAdapter implements SizeListener {

    private int selectedIndex = 0, selectedPage = 0;
    private final Map<String, ColourAdapter> grids = new HashMap<>();
    private final List<PaintItemModel> items;
    private final FontListener listener;
    private final boolean resettable;

    public TextOptionAdapter(Context context, List<PaintItemModel> items, boolean resettable, FontListener listener) {
        super(context, 12);
        this.items = items;
        this.resettable = resettable;
        this.listener = listener;

        // Without a reset item the starting selection is page 0, slot 1, so an updateSelection
        // with no earlier choice picks the second item.
        if (!resettable) this.selectedIndex = 1;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial page counts: 25 items give ceil(25 / 12.0) = 3 pages.
        return (int) Math.ceil(items.size() / (double) 12);
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        View gridView = LayoutInflater.from(getContext()).inflate(R.layout.font_colour_item_grid, collection, false);

        GridView items = (GridView) gridView.findViewById(R.id.item_grid);

        ColourAdapter adapter = new ColourAdapter(getContext(), getPageItems(position), position, this);

        // Keyed by page number so onItemSelected can refresh just that page's grid; a recreated
        // page replaces the earlier entry.
        this.grids.put(position + "", adapter);

        items.setAdapter(adapter);
        collection.addView(gridView);

        return gridView;
    }

    @Override
    protected List<PaintItemModel> getPageItems(int position) {
        List<PaintItemModel> result = new ArrayList<>();
        // Page 1 covers indexes 12 to 23 and ends early at the end of the list.
        for (int i = position * 12; i < (position * 12) + 12 && i < this.items.size(); i ++) {
            result.add(this.items.get(i));
        }
        return result;
    }

    @Override
    public void onItemSelected(int page, int slot) {

        this.selectedPage = page;
        this.selectedIndex = slot;

        for (PaintItemModel item : items) {
            item.setSelected(false);
        }

        // page * 12 + slot must fall inside the list, or get throws.
        PaintItemModel item = items.get(page * 12 + slot);
        item.setSelected(true);

        // With resettable set, only page 0, slot 0 means reset; page 1, slot 0 (item 12) sends a
        // border colour.
        if (this.resettable) {
            if (slot == 0 && page == 0) {
                this.listener.onFontReset();
            } else {
                this.listener.onFontBorderColor(item.getColour());
            }
        } else {
            this.listener.onFontColor(item.getColour());
        }

        // Only the grid for this page is refreshed here, and nothing is refreshed if that page has
        // not been created yet; setSelectedColor and deselectColour refresh every grid.
        Optional<ColourAdapter> optional = Optional.fromNullable(this.grids.get(page + ""));
        if (optional.isPresent()) {
            optional.get().notifyDataSetChanged();
        }
    }

    /**
     * Replays the selection first, which notifies the listener again, and then shows its page.
     */
    public void updateSelection(ViewPager pager) {
        this.onItemSelected(this.selectedPage, this.selectedIndex);
        pager.setCurrentItem(this.selectedPage);
    }

    /**
     * Shows the first item of the given colour as selected, without telling the listener; the
     * stored selection moves to it. A colour no item has leaves the selection as it was.
     */
    public void setSelectedColor(int colour) {
        for (int i = 0; i < items.size(); i++) {
            // Colours are compared as packed ints and the first match wins, so later duplicates
            // are not flagged; a match at index 15 stores page 1, slot 3.
            if (items.get(i).getColour() == colour) {
                for (PaintItemModel item : items) {
                    item.setSelected(false);
                }
                items.get(i).setSelected(true);
                this.selectedPage = i / 12;
                this.selectedIndex = i % 12;
                for (ColourAdapter grid : this.grids.values()) {
                    grid.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    /**
     * Clears every item with this colour, not only the first, and leaves the stored page and slot
     * unchanged.
     */
    public void deselectColour(int colour) {

        for (PaintItemModel item : items) {
            if (item.getColour() == colour) {
                item.setSelected(false);
            }
        }

        Collection<ColourAdapter> grids = this.grids.values();

        for (ColourAdapter grid : grids) {
            Optional<ColourAdapter> item = Optional.fromNullable(grid);
            if (item.isPresent()) {
                item.get().notifyDataSetChanged();
            }
        }
    }
}
