/*
 * Pages a list of fonts nine to a page for a view pager, where each page is a grid backed by a
 * FontGridAdapter that gets this adapter as its SizeListener. Selection is held in two places:
 * selectedPage/selectedIndex, and the selected flag on the FontModel objects, which getPageItems
 * hands to the grids as the same instances. onItemSelected clears every flag and flags one font.
 * It then loads that font's typeface through TypefaceCache, hands it to the FontListener, and
 * refreshes every grid built so far. updateSelection replays the stored selection.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.common.base.Optional;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.ui.new_structure.listeners.SizeListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.FontListener;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontAdapter extends BaseOptionAdapter implements SizeListener {

    /**
     * selectedIndex is the slot within a page (0 to 8) and selectedPage is the pager page;
     * together they locate the font at selectedPage * 9 + selectedIndex.
     */
    private int selectedIndex = 0, selectedPage = 0;
    private final List<FontModel> fonts;
    private final FontListener listener;
    /**
     * Grid adapters keyed by page number as a string; a page that is instantiated again replaces
     * its entry, and no code here removes entries.
     */
    private final Map<String, FontGridAdapter> grids = new HashMap<>(2);

    public FontAdapter(Context context, List<FontModel> fonts, FontListener listener) {
        // The 9 matches the page size that getCount and getPageItems use below.
        super(context, 9);
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page counts: 20 fonts give ceil(20 / 9.0) = 3 pages, and an
        // empty list gives 0.
        return (int) Math.ceil(this.fonts.size() / (double) 9);
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        View gridView = LayoutInflater.from(getContext()).inflate(R.layout.font_item_grid, collection, false);

        GridView items = (GridView) gridView.findViewById(R.id.item_grid);
        // The grid gets its page number so its cells can report a choice as (page, slot) back to
        // this adapter.
        FontGridAdapter adapter = new FontGridAdapter(getContext(), getPageItems(position), position, this);
        this.grids.put(position + "", adapter);
        items.setAdapter(adapter);

        collection.addView(gridView);

        return gridView;
    }

    @Override
    protected List<FontModel> getPageItems(int position) {
        List<FontModel> result = new ArrayList<>();
        // Page 2 covers indexes 18 to 26, cut short at the end of the list, so the last page may
        // hold fewer than nine fonts.
        for (int i = position * 9; i < (position * 9) + 9 && i < fonts.size(); i ++) {
            result.add(this.fonts.get(i));
        }

        return result;
    }

    @Override
    public void onItemSelected(final int page, int slot) {

        this.selectedIndex = slot;
        this.selectedPage = page;

        // Clearing every flag first leaves exactly one font selected once the next lines run.
        for (final FontModel font : this.fonts) {
            font.setSelected(false);
        }
        // Flat index is slot + page * 9, e.g. page 1, slot 3 is font 12; it must be inside the
        // list.
        final FontModel font = this.fonts.get(slot + page * 9);
        font.setSelected(true);

        // The typeface loads through the cache callback; the listener is called only from
        // handleSuccess, with the id of the font captured above.
        TypefaceCache.INSTANCE.load(getContext(), font.getId(), new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object result) {
                onTypefaceLoaded((Typeface) result);
            }

            protected void onTypefaceLoaded(Typeface typeface) {
                listener.onFontLoaded(font.getId(), typeface);
            }
        });

        // Every created grid is refreshed, so pages still alive drop their old highlight.
        for (FontGridAdapter grid : this.grids.values()) {
            grid.notifyDataSetChanged();
        }
    }

    /**
     * Shows the stored page, then reselects the stored slot, which reloads the typeface and
     * notifies the listener again; if nothing was chosen before, this picks page 0, slot 0.
     */
    public void updateSelection(ViewPager pager) {
        pager.setCurrentItem(this.selectedPage);
        this.onItemSelected(this.selectedPage, this.selectedIndex);
    }

    /**
     * Shows the font with the given id as selected, without loading it or telling the listener;
     * the stored selection moves to it. An unknown id leaves the selection as it was.
     */
    public void setSelectedFont(String id) {
        for (int i = 0; i < fonts.size(); i++) {
            // For example, an id found at index 13 stores page 1, slot 4.
            if (fonts.get(i).getId().equals(id)) {
                for (FontModel font : fonts) {
                    font.setSelected(false);
                }
                fonts.get(i).setSelected(true);
                this.selectedPage = i / 9;
                this.selectedIndex = i % 9;
                for (FontGridAdapter grid : this.grids.values()) {
                    grid.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    /**
     * Clears the flag without touching selectedPage or selectedIndex, so a later updateSelection
     * selects the same font again.
     */
    public void deselectFont(String id) {

        for (FontModel font : this.fonts) {
            // Matches the whole id, so only the font with exactly this id is cleared.
            if (font.getId().equals(id)) font.setSelected(false);
        }

        Collection<FontGridAdapter> grids = this.grids.values();

        for (FontGridAdapter gridAdapter : grids) {
            Optional<FontGridAdapter> adapter = Optional.fromNullable(gridAdapter);
            if (adapter.isPresent()) {
                adapter.get().notifyDataSetChanged();
            }
        }
    }
}
