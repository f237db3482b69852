/*
 * Adapts shop items for a list view with three kinds of row. The first row is always a banner,
 * later items for which isStore is true become section headers, and the rest become store item
 * cells. The kind's ordinal is reported as the view type, so the list recycles rows only within a
 * kind.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.store.SectionHeaderCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.store.StoreBannerCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.store.StoreCell;
import com.jalromex.popjam.ui.new_structure.adapters.model.shop.ShopItemModel;

import java.util.List;

public final class StoreAdapter extends BaseArrayAdapter<ShopItemModel> {
    private static final int VIEW_TYPE_COUNT = CellType.values().length;

    public StoreAdapter(Context context, List<ShopItemModel> objects) {
        super(context, objects);
    }

    @Override
    protected BaseCell<ShopItemModel> createCell(final int position,
                                                 final ViewGroup parent) {
        final BaseCell<ShopItemModel> baseCell;
        final CellType cellType = getCellType(position);
        switch (cellType) {
            case STORE_ITEM:
                baseCell = new StoreCell(getContext(), parent);
                break;
            case BANNER_ITEM:
                baseCell = new StoreBannerCell(getContext(), parent);
                break;
            case DIVIDER_ITEM:
                baseCell = new SectionHeaderCell(getContext(), parent);
                break;
            default:
                // Every CellType constant has a case, so this fallback runs only for a constant
                // added without one.
                baseCell = new StoreCell(getContext(), parent);
        }
        return baseCell;
    }

    @Override
    public int getItemViewType(final int position) {
        return getCellType(position).ordinal();
    }

    private CellType getCellType(final int position) {
        final CellType cellType;
        // Position 0 is a banner whatever item is stored there, so that item's isStore flag is
        // never consulted.
        if (position == 0) {
            cellType = CellType.BANNER_ITEM;
        } else {
            final ShopItemModel shopItemModel = getItem(position);
            // An item for which isStore is true is drawn as a SectionHeaderCell rather than a
            // StoreCell.
            if (shopItemModel.isStore()) {
                cellType = CellType.DIVIDER_ITEM;
            } else {
                cellType = CellType.STORE_ITEM;
            }
        }
        return cellType;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    private enum CellType {
        BANNER_ITEM, STORE_ITEM, DIVIDER_ITEM
    }
}
