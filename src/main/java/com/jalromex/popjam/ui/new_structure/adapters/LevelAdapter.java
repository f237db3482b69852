/*
 * Lists IntPair items through BaseListAdapter, which gets a new LevelCell from createCell for each
 * position; the cell is built only from the context and parent view, whatever the position.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.apputils.adapters.BaseListAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.cells.LevelCell;
import com.jalromex.popjam.ui.new_structure.models.IntPair;

import java.util.ArrayList;

public final class LevelAdapter extends BaseListAdapter<IntPair> {

    public LevelAdapter(Context context, ArrayList<IntPair> items) {
        super(context, items);
    }

    @Override
    protected BaseCell<IntPair> createCell(int position, ViewGroup parent) {
        return new LevelCell(getContext(), parent);
    }
}
