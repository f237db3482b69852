/*
 * List row holder built from the section header layout for shop lists. The constructor only looks
 * the title view up into a local variable, and bind and onRecycle change no views. So each header
 * row appears as the layout inflates it, whatever the model.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.store;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.ui.new_structure.adapters.model.shop.ShopItemModel;
import com.superawesome.popjamapac.R;

public class SectionHeaderCell extends BaseViewHolder<ShopItemModel> {

    public SectionHeaderCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_section_header, parent);
        TextView sectionTitle = (TextView) findView(R.id.section_text);
    }

    @Override
    public void bind(int index, ShopItemModel model) {

    }

    @Override
    public void onRecycle() {

    }
}
