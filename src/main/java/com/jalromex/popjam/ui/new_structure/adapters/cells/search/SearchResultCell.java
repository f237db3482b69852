/*
 * Base cell for search result rows, parameterised on the result model. Its default bind copies the
 * model's optional tag into the hashtag text view, and recycling needs no cleanup. Subclasses
 * supply their own layout through the package-private constructor.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.search;

import android.content.Context;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.apputils.adapter.AdapterCell;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

public class SearchResultCell <T extends SearchResultModel> extends AdapterCell<T> {
    private final JCTextView hashtagText = findView(R.id.mHashtagText);

    /**
     * Package-private, so only cells in this package can extend it with their own layout id.
     */
    SearchResultCell(Context context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public void bind(int position, T searchResultModel) {
        final Optional<String> tag = searchResultModel.getTagOptional();
        if (tag.isPresent()) {
            final String tagText = tag.get();
            hashtagText.setText(tagText);
        }
    }

    @Override
    public void onRecycle() {}
}
