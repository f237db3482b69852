/*
 * Binds a PaintItemModel to a colour swatch row and reports taps to a SizeListener as a page and
 * position pair. The constructor looks up the swatch, selection bracket, no-colour icon and
 * tappable container once. bind sets their look from the model and attaches a fresh click handler,
 * and onRecycle detaches it so a reused cell reports nothing until it is bound again.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.ui.new_structure.listeners.SizeListener;
import com.superawesome.popjamapac.R;

/**
 * Cell showing a selectable colour.
 */
public class ColourCell extends BaseViewHolder<PaintItemModel> {

    private final View colourView;
    private final ImageView selectedBracket;
    private final ImageView noColourIcon;
    private final SizeListener listener;
    private final RelativeLayout colourContainer;
    /**
     * Index of the list this cell belongs to, sent back with each tap so the listener can tell
     * which list was tapped.
     */
    private final int page;

    public ColourCell(ViewGroup viewGroup, int page, SizeListener listener) {
        super(viewGroup.getContext(), R.layout.font_colour_item, viewGroup);
        this.colourView = findView(R.id.colourItem);
        this.selectedBracket = (ImageView) findView(R.id.mSelectedBracket);
        this.noColourIcon = (ImageView) findView(R.id.mNoColour);
        this.colourContainer = (RelativeLayout) findView(R.id.mColourContainer);
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onRecycle() {
        colourContainer.setOnClickListener(null);
    }

    @Override
    public void bind(final int position, PaintItemModel colourCellModel) {
        // A deselect item is the no-colour choice: it shows a white background and the no-colour
        // icon instead of its own colour value.
        if (colourCellModel.isDeselect()) {
            colourView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            noColourIcon.setVisibility(View.VISIBLE);
        } else {
            colourView.setBackgroundColor(colourCellModel.getColour());
            noColourIcon.setVisibility(View.INVISIBLE);
        }

        if (colourCellModel.isSelected()) {
            selectedBracket.setVisibility(View.VISIBLE);
        } else {
            selectedBracket.setVisibility(View.INVISIBLE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.onItemSelected(page, position);
            }
        };
        colourContainer.setOnClickListener(clickListener);
    }
}
