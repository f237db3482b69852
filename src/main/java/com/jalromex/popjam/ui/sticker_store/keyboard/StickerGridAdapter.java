/*
 * Fills one grid page of the sticker keyboard with stickers. Each holder loads a sticker's
 * thumbnail URL with Glide into a fit-center image view. Clicks are not handled here;
 * StickerPagerAdapter attaches a listener to the grid and reports picks through
 * OnStickerSelectedListener.
 */
package com.jalromex.popjam.ui.sticker_store.keyboard;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalromex.apputils.adapter.BaseHolderAdapter;
import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.superawesome.popjamapac.R;

import java.util.List;

public class StickerGridAdapter extends BaseHolderAdapter<AvatarItem> {

    public StickerGridAdapter(final Context context, final List<AvatarItem> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<AvatarItem> createViewHolder(final int viewType, final ViewGroup parent) {
        return new StickerGridViewHolder(getContext(), parent);
    }

    /**
     * Called by StickerPagerAdapter's item click listener with the sticker at the tapped grid
     * position.
     */
    public interface OnStickerSelectedListener {
        void onStickerSelected(final AvatarItem item);
    }

    private static class StickerGridViewHolder extends BaseViewHolder<AvatarItem> {

        private final ImageView imageView;

        protected StickerGridViewHolder(Context context, final ViewGroup parent) {
            super(context, R.layout.sticker_item, parent);
            imageView = (ImageView) findView(R.id.item_image);
        }

        @Override
        public void bind(final int position, final AvatarItem data) {
            // Glide is given the holder's context and target view, and fitCenter scales the whole
            // thumbnail to fit inside the cell.
            Glide.with(getContext())
                    .load(data.thumbnailUrl)
                    .fitCenter()
                    .into(imageView);
        }

        @Override
        public void onRecycle() {

        }
    }
}
