/*
 * Binds a PaintItemModel to a palette cell that shows either a colour swatch or a brush icon, with
 * a tick for the selected item and an optional delete cross. The caller chooses the layout id, and
 * layouts without a delete cross work because each use of that view checks for null. The layered
 * flag decides, per cell, whether colours are drawn as a flat swatch or as a layered drawable.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.ui.new_structure.utils.PaintDrawables;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

/**
 * Cell showing a paint colour or brush item.
 */
public class PaintItemCell extends BaseViewHolder<PaintItemModel> {

    private final ImageView colourImage;
    private final ImageView selectedTick;
    private final ImageView deleteCross;
    private final boolean layered;

    public PaintItemCell(Context context, int layoutId, ViewGroup viewGroup, boolean layered) {
        super(context, layoutId, viewGroup);

        this.colourImage = (ImageView) findView(R.id.colourImage);
        this.selectedTick = (ImageView) findView(R.id.mSelectedTick);
        this.deleteCross = (ImageView) findView(R.id.mDeleteCross);
        this.layered = layered;
    }

    @Override
    public void onRecycle() {
        selectedTick.setVisibility(View.INVISIBLE);
        if (deleteCross != null) {
            deleteCross.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bind(final int position, PaintItemModel paintItemModel) {

        // Only the types PaintColor and PaintBrush set a background; any other type keeps whatever
        // drawable the recycled view already had.
        if (paintItemModel.getType().equals("PaintColor")) {
            colourImage.setBackgroundDrawable(
                    loadDrawable(paintItemModel)
            );
        } else if (paintItemModel.getType().equals("PaintBrush")) {
            colourImage.setBackgroundDrawable(
                    DrawableUtils.getDrawableByName(getContext(), paintItemModel.getIconName())
            );
        }

        if (deleteCross != null) {
            if (paintItemModel.isInDeleteMode()) {
                deleteCross.setVisibility(View.VISIBLE);
            } else {
                deleteCross.setVisibility(View.INVISIBLE);
            }
        }
        // Delete mode wins over selection: a selected item in delete mode shows no tick.
        if (paintItemModel.isSelected() && !paintItemModel.isInDeleteMode()) {
            selectedTick.setVisibility(View.VISIBLE);
        } else {
            selectedTick.setVisibility(View.INVISIBLE);
        }
    }

    private Drawable loadDrawable(PaintItemModel paintItemModel) {
        try {
            // When layered is false, a plain swatch is used. Otherwise a layered drawable is
            // mutated so changes to it do not reach other drawables that share its state.
            if (!layered) {
                return PaintDrawables.createSwatchDrawable(getContext(), paintItemModel);
            } else {
                return PaintDrawables.createLayeredDrawable(getContext(), paintItemModel).mutate();
            }
        } catch (NullPointerException e) {
            return PaintDrawables.createLayeredDrawable(getContext(), paintItemModel);
        }
    }
}
