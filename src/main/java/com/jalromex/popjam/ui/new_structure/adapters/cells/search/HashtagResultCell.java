/*
 * Row for one hashtag search result, showing the model's tag text when one is present.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.search;

import android.content.Context;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

public class HashtagResultCell<T extends SearchResultModel> extends SearchResultCell<T> {

    private final JCTextView hashtagText = findView(R.id.mHashtagText);

    public HashtagResultCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_hashtag_result, parent);
    }

    @Override
    public void bind(int position, T searchResultModel) {
        final Optional<String> tag = searchResultModel.getTagOptional();
        // With no tag, setText is not called and the view keeps its current text.
        if (tag.isPresent()) {
            final String tagText = tag.get();
            hashtagText.setText(tagText);
        }
    }
}
