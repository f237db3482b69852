/*
 * Wraps an editable search field with search and close icons, inflated from actionbar_search, and
 * relays typing to a ContentListener. Once setSearchListener runs, every text change is trimmed.
 * Non-blank text is reported as onContent and blank text as onClear, and the close icon is shown
 * or hidden to match. The close icon clears the text if there is any; on empty text it asks for a
 * refresh, as the edit text's keyboard event does. No text events reach the listener before
 * setSearchListener is called.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.listeners.ContentListener;
import com.jalromex.popjam.ui.new_structure.listeners.VoidListener;
import com.superawesome.popjamapac.R;

public final class SearchInputActionbarView extends RelativeLayout implements TextWatcher, VoidListener {
    private final JCEditText editText;
    private final ImageView searchIcon;
    private final ImageView closeIcon;
    private final View captionInput;

    /**
     * Absent until setSearchListener runs. The close icon's listener is set in the constructor, so
     * tapping it on empty text before then does nothing.
     */
    private Optional<ContentListener> listener = Optional.absent();

    public SearchInputActionbarView(Context context) {
        this(context, null);
    }

    public SearchInputActionbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInputActionbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout();

        editText = (JCEditText) findViewById(R.id.mTextView);
        searchIcon = (ImageView) findViewById(R.id.mSearchIcon);
        closeIcon = (ImageView) findViewById(R.id.mCloseIcon);
        captionInput = findViewById(R.id.mCaptionInput);

        // applyIconTint runs inside setupListeners, so the icons are tinted even if no search
        // listener is ever set.
        setupListeners();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_search, this, true);
    }

    private void setupListeners() {
        applyIconTint();

        // Clicking the close icon, the first time needs to clear the existing text.
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.length() > 0) {
                    editText.setText("");
                } else if (listener.isPresent()) {
                    listener.get().onRefresh();
                }
            }
        });
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        // Once setSearchListener has run, this setText also triggers onTextChanged, so the
        // listener hears onContent or onClear for the new text.
        editText.setText(text);

        if(!Strings.isNullOrEmpty(text)) {
            // Moves the cursor to the end. For "cats" the selection is set to 4.
            editText.setSelection(text.length());
        }
    }

    private void applyIconTint() {
        searchIcon.setColorFilter(getResources().getColor(R.color.actionbarcolorsecondary), PorterDuff.Mode.MULTIPLY);
        closeIcon.setColorFilter(getResources().getColor(R.color.actionbarcolorsecondary), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        captionInput.setOnClickListener(listener);
    }

    public void setSearchListener(ContentListener listener) {
        // Each call adds this view as a text watcher again through addTextChangedListener. The
        // listener may be null; events then still update the close icon but report nothing.
        editText.addTextChangedListener(this);
        editText.setKeyboardListener(this);
        this.listener = Optional.fromNullable(listener);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input count as empty. "  " hides the close icon and
        // reports onClear, while " cat " reports onContent("cat"). The close icon's own check uses
        // the untrimmed length.
        String text = s.toString().trim();
        if (text.isEmpty()) {
            closeIcon.setVisibility(INVISIBLE);
            if (listener.isPresent()) {
                listener.get().onClear();
            }
        } else{
            closeIcon.setVisibility(VISIBLE);
            if (listener.isPresent()) {
                listener.get().onContent(text);
            }
        }
    }

    @Override
    public void onEvent() {
        if(listener.isPresent()) {
            listener.get().onRefresh();
        }
    }
}
