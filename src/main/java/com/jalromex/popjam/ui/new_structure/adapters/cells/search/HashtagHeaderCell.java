/*
 * Static header row above hashtag search results. Nothing depends on the bound item, so bind is
 * empty and all setup happens once in the constructor.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.search;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

public final class HashtagHeaderCell<T extends SearchResultModel> extends SearchResultCell<T> {

    public HashtagHeaderCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_hashtag_result_header, parent);
        ImageView tagImage = findView(R.id.mTagImage);
        final int tagBlue = getContext().getResources().getColor(R.color.search_results_tag_blue);
        // MULTIPLY tints the tag icon's pixels by the blue colour resource, leaving transparent
        // areas transparent.
        tagImage.setColorFilter(tagBlue, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void bind(int position, T searchResult) {}
}
