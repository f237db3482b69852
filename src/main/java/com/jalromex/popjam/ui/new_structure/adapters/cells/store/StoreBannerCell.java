/*
 * Shop list row that shows one banner image. bind loads the image URL of the model's store entry
 * into the banner view with Glide, which replaces any earlier request for that view. onRecycle
 * leaves the view as it is until the next bind loads over it.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.store;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.ui.new_structure.adapters.model.shop.ShopItemModel;
import com.superawesome.popjamapac.R;

public class StoreBannerCell extends BaseViewHolder<ShopItemModel> {

    private final ImageView bannerImage;

    public StoreBannerCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_store_banner, parent);
        this.bannerImage = (ImageView) findView(R.id.store_banner_image);
    }

    @Override
    public final void bind(int index, ShopItemModel model) {
        Glide.with(getContext())
                .load(model.store.get()
                        .getImageUrl())
                .into(bannerImage);
    }

    @Override
    public void onRecycle() {

    }
}
