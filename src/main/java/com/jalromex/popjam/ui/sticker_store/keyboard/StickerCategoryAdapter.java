/*
 * Binds each sticker pack to one cell of the horizontal category strip. The holder loads the
 * pack's preview image, shows a badge for animated packs and gives the Giphy entry a white
 * background while other packs get grey.
 */
package com.jalromex.popjam.ui.sticker_store.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.apputils.adapter.BaseHolderAdapter;
import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.StickerItem;
import com.jalromex.popjam.utils.MCImageLoader;
import com.superawesome.popjamapac.R;

import java.util.List;

class StickerCategoryAdapter extends BaseHolderAdapter<StickerItem> {
    public StickerCategoryAdapter(final Context context, final List<StickerItem> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<StickerItem> createViewHolder(final int viewType, final ViewGroup parent) {
        // One holder type serves every position; viewType is ignored.
        return new StickerCategoryViewHolder(getContext(), parent);
    }

    private static class StickerCategoryViewHolder extends BaseViewHolder<StickerItem> {

        private final ImageView iconView;
        private final ImageView animatedIconView;

        protected StickerCategoryViewHolder(Context context, final ViewGroup parent) {
            super(context, R.layout.sticker_group_images_general_layout, parent);
            iconView = (ImageView) findView(R.id.sticker_image1);
            animatedIconView = (ImageView) findView(R.id.animatedIcon);
        }

        @Override
        public void bind(final int position, final StickerItem sticker) {

            // Reads previewUrl on each bind, so a preview swapped in StickerArrayList (the locked
            // Giphy icon) appears the next time the cell is bound.
            MCImageLoader.loadImageInto(getContext(), sticker.previewUrl, iconView);

            if (sticker.animated) {
                animatedIconView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so icons line
                // up whether or not a pack is animated.
                animatedIconView.setVisibility(View.INVISIBLE);
            }

            // Matches the same literal pack name that StickerArrayList uses for its built-in
            // entry.
            if (sticker.getPackName().equals("Giphy")) {
                //noinspection ResourceType
                iconView.setBackgroundColor(0xffffffff);
            } else {
                //noinspection ResourceType
                iconView.setBackgroundColor(0xffd6d6d6);
            }
        }

        @Override
        public void onRecycle() {

        }
    }
}
