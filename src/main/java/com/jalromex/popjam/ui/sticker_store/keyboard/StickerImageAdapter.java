/*
 * Shows a plain list of image URLs in an AdapterView, one sticker_item cell per URL. getView
 * reuses a recycled view when one is given, inflating the layout only otherwise, and then loads
 * the URL at that position with Glide.
 */
package com.jalromex.popjam.ui.sticker_store.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.superawesome.popjamapac.R;

import java.util.List;

public class StickerImageAdapter extends BaseAdapter {

    /**
     * The caller's list is held as given, so changes to it show up after notifyDataSetChanged.
     */
    private final List<String> urls;
    private final Context context;

    public StickerImageAdapter(final Context context, final List<String> urls) {
        super();
        this.urls = urls;
        this.context = context;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sticker_item, parent, false);
        }

        // The lookup runs on both new and reused views, because a reused cell still holds the
        // image of an earlier position.
        final ImageView imageStickerView = (ImageView) view.findViewById(R.id.item_image);

        Glide.with(context)
                .load(urls.get(position))
                .fitCenter()
                .into(imageStickerView);

        return view;
    }

    @Override
    public final int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns the URL string itself as the item.
        return getUrl(position);
    }

    public final String getUrl(final int position) {
        return urls.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are positions, so they change if the URL list is reordered.
        return position;
    }
}
