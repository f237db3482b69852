/*
 * Builds a non-editable search bar from the actionbar_search_tags layout: a text view showing the
 * current search text and a search icon. Empty or null text falls back to a placeholder prompt and
 * re-applies the search icon. Click listeners go to the inner caption input view instead of this
 * layout.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Strings;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.superawesome.popjamapac.R;

public final class SearchActionbarView extends RelativeLayout {
    private final JCTextView textView;
    private final ImageView tagIcon;
    private final View captionInput;

    public SearchActionbarView(Context context) {
        this(context, null);
    }

    public SearchActionbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchActionbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with attachToRoot true adds the layout's views to this layout, so the
        // findViewById calls below find them. Those calls must come after this one.
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_search_tags, this, true);

        textView = (JCTextView) findViewById(R.id.mTextView);
        tagIcon = (ImageView) findViewById(R.id.mTagIcon);
        captionInput = findViewById(R.id.mCaptionInput);

        init();
    }

    private void init() {
        setSearchIcon();

        // If this string resource were empty, setText would show the placeholder prompt instead.
        setText(getContext().getString(R.string.search_tags_popjammers));
    }

    public void setText(String text) {
        // Null and empty both show the placeholder instead of blank text. Whitespace-only text is
        // shown as given.
        if(Strings.isNullOrEmpty(text)) {
            showPlaceholder();
        } else {
            textView.setText(text);
        }
    }

    public void showPlaceholder() {
        textView.setText(getContext().getString(R.string.tap_to_describe_and_tag));

        setSearchIcon();
    }

    private void setSearchIcon() {
        tagIcon.setImageResource(R.drawable.ico_search);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        captionInput.setOnClickListener(listener);
    }
}
