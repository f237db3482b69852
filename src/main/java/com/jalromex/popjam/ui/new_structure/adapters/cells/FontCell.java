/*
 * Binds a FontModel to a row that previews the font's name in its own typeface and marks the
 * selected font with a bracket. Taps on the whole cell go to a SizeListener with this list's page
 * and the bound position. onRecycle removes that handler, so a recycled cell stays inert until
 * bind attaches a new one.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.listeners.SizeListener;
import com.superawesome.popjamapac.R;

/**
 * Cell showing a selectable font.
 */
public final class FontCell extends BaseViewHolder<FontModel> {

    private final JCTextView textView;
    private final ImageView selectedBracket;
    private final SizeListener listener;
    private final int page;

    public FontCell(ViewGroup viewGroup, int page, SizeListener listener) {
        super(viewGroup.getContext(), R.layout.font_item, viewGroup);
        this.textView = (JCTextView) findView(R.id.textItem);
        this.selectedBracket = (ImageView) findView(R.id.mSelectedBracket);
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onRecycle() {
        setOnClickListener(null);
    }

    @Override
    public void bind(final int position, FontModel fontModel) {
        // The typeface is loaded by the model's id, so the name set below is drawn in the font it
        // names.
        textView.loadTypeface(getContext(), fontModel.getId());
        textView.setText(fontModel.getName());
        // Visibility is set in both branches because a recycled cell keeps the bracket state of
        // its last item.
        if (fontModel.isSelected()) {
            selectedBracket.setVisibility(View.VISIBLE);
        } else {
            selectedBracket.setVisibility(View.INVISIBLE);
        }
        // Reports this list's page and the position captured at bind time; a rebind replaces the
        // listener.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.onItemSelected(page, position);
            }
        };
        setOnClickListener(clickListener);
    }
}
