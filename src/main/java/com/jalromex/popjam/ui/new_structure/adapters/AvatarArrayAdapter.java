/*
 * Adapts a list of AvatarItem values for a list view, building every row as an AvatarCell inflated
 * from the image_cell layout, while binding and recycling stay with BaseArrayAdapter.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.superawesome.popjamapac.R;

import java.util.List;

public final class AvatarArrayAdapter extends BaseArrayAdapter<AvatarItem> {
    public AvatarArrayAdapter(final Context context, final List<AvatarItem> objects) {
        super(context, objects);
    }

    @Override
    protected BaseCell<AvatarItem> createCell(final int position,
                                              final ViewGroup parent) {
        // The position is not used, so every row gets the same cell class and layout.
        return new AvatarCell(getContext(), R.layout.image_cell, parent);
    }
}
