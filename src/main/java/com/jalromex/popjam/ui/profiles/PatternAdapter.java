/*
 * Feeds the background pattern list on the edit profile screen, drawing each pattern's icon and
 * showing a bracket on the selected one. It reads the shared model list it was given, so selection
 * changes made by the screen appear after notifyDataSetChanged.
 */
package com.jalromex.popjam.ui.profiles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalromex.popjam.model.bean_items.BackgroundPatternModel;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

import java.util.List;

class PatternAdapter extends BaseAdapter {
    private final List<BackgroundPatternModel> patterns;
    private final Context context;

    public PatternAdapter(Context context, List<BackgroundPatternModel> elements) {
        this.context = context;
        // The list is kept by reference, so getView reads the selection flags the caller sets.
        this.patterns = elements;
    }

    @Override
    public final int getCount() {
        return patterns.size();
    }

    @Override
    public final  Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are list positions, so they stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BackgroundPatternModel item = patterns.get(position);

        PatternViewHolder holder;
        // Rows are inflated once and their child views cached in a holder stored as the tag;
        // recycled rows reuse the holder and rebind only the icon and the bracket.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_pattern,
                    parent, false);

            holder = new PatternViewHolder();
            holder.patternImage = (ImageView) convertView.findViewById(R.id.patternImage);
            holder.selectedBracket = (ImageView) convertView.findViewById(R.id.mSelectedBracket);

            convertView.setTag(holder);
        } else {
            holder = (PatternViewHolder) convertView.getTag();
        }

        Drawable iconDrawable = DrawableUtils.getDrawableByName(context, item.getIconName());
        holder.patternImage.setImageDrawable(iconDrawable);

        if (item.isSelected()) {
            holder.selectedBracket.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bracket's space, so rows stay the same size
            // whether selected or not.
            holder.selectedBracket.setVisibility(View.INVISIBLE);

        }

        return convertView;
    }

    /**
     * Cached child views of one row.
     */
    static class PatternViewHolder {
        private ImageView patternImage;
        private ImageView selectedBracket;
    }
}
