/*
 * Splits one sticker pack into swipeable pages of at most eight stickers each for a ViewPager. For
 * each page it converts the pack into cell models, takes that page's slice, and shows it in a
 * GridView with a StickerGridAdapter. A tap on a grid cell is mapped back to the page's slice and
 * passed to the shared OnStickerSelectedListener.
 */
package com.jalromex.popjam.ui.sticker_store.keyboard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerHelper;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

class StickerPagerAdapter extends PagerAdapter {

    private final StickerInfo packInfo;
    private final StickerGridAdapter.OnStickerSelectedListener listener;
    private final Context context;

    public StickerPagerAdapter(final Context context, final StickerInfo info,
            final StickerGridAdapter.OnStickerSelectedListener listener) {
        packInfo = info;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Rounds up so a partial last page still counts: 17 stickers give ceil(17 / 8.0) = 3
        // pages, and an empty pack gives 0.
        return (int) Math.ceil((double) packInfo.getStickersSize() / 8);
    }

    @Override
    public final Object instantiateItem(final ViewGroup collection, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View gridPage = inflater.inflate(R.layout.sticker_item_grid, collection, false);

        // get the section of the grid needed for this page
        int startIndex = position * 8;
        // The full pack is converted on every page request; only the slice for this page is kept.
        List<AvatarItem> cellModels = StickerHelper.toCellModels(context, packInfo);
        List<AvatarItem> currentPage = new ArrayList<>();

        // Stops at the page end or the pack end; for 17 stickers, page 2 starts at index 16 and
        // holds just one sticker.
        for (int i = startIndex; i < startIndex + 8 && i < packInfo.getStickersSize(); i++) {
            currentPage.add(cellModels.get(i));
        }

        final GridView grid = (GridView) gridPage.findViewById(R.id.item_grid);
        grid.setAdapter(new StickerGridAdapter(context, currentPage));
        // The listener gets this page's slice, so grid position 0 on page 2 resolves to sticker 16
        // of the pack.
        grid.setOnItemClickListener(new StickerItemClickListener(currentPage));

        collection.addView(gridPage);

        // The page view itself is the key object, which is why isViewFromObject compares the view
        // with the object and destroyItem removes it directly.
        return gridPage;
    }

    @Override
    public final void destroyItem(final ViewGroup collection, final int position,
            final Object view) {
        collection.removeView((View) view);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }

    /**
     * Turns a grid position into the AvatarItem of its page slice and forwards it to the panel's
     * listener.
     */
    private final class StickerItemClickListener implements AdapterView.OnItemClickListener {

        private final List<AvatarItem> items;

        public StickerItemClickListener(final List<AvatarItem> items) {
            super();
            this.items = items;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                final long id) {
            AvatarItem item = items.get(position);
            listener.onStickerSelected(item);
        }

    }
}
