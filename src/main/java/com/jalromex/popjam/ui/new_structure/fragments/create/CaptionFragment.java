/*
 * Collects a post caption of at most 250 characters, shows how many characters are left, and
 * attaches hashtag suggestions to the input. The trimmed caption goes to an optional
 * StringListener when the done button is pressed or when the input raises its keyboard event
 * through onEvent. Hiding the fragment reports onFinished to the same listener, and showing it
 * again puts focus back in the input. setCaptionListener may be called before or after
 * onCreateView, because the listener is read only when an event fires.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.ui.new_structure.listeners.VoidListener;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.SuggestionsController;
import com.superawesome.popjamapac.R;

public final class CaptionFragment extends Fragment implements TextWatcher, VoidListener {

    private JCEditText captionInput;
    private JCTextView characterCount;
    /**
     * Absent until setCaptionListener is called; while absent, submitting or hiding does nothing
     * beyond the focus change.
     */
    private Optional<StringListener> captionListener = Optional.absent();
    private ListView hashtagList;

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.add_caption_layout, container, false);

        captionInput = (JCEditText) root.findViewById(R.id.mCaptionInput);
        characterCount = (JCTextView) root.findViewById(R.id.mCharacterCount);
        // Starts at the full 250 because the input is empty; onTextChanged then keeps it at 250
        // minus the current length.
        characterCount.setText(Integer.toString(250));

        // The length filter caps the text at 250 characters, so the remaining count never drops
        // below zero.
        captionInput.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(250)
        });

        MCButton doneBtn = (MCButton) root.findViewById(R.id.mDoneBtn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                submit(v);
            }
        });
        captionInput.addTextChangedListener(this);
        // Registers this fragment as the input's VoidListener, so onEvent sends the caption
        // exactly as the done button does.
        captionInput.setKeyboardListener(this);

        hashtagList = (ListView) root.findViewById(R.id.mHashtagList);
        SuggestionsController.create(getActivity(), hashtagList, captionInput);

        return root;
    }

    private void submit(final View v) {
        sendCaption();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden with a listener reports onFinished; being hidden with no listener does
        // nothing; being shown again focuses the input.
        if (hidden && captionListener.isPresent()) {
            captionListener.get().onFinished();
        } else if (!hidden) {
            captionInput.requestFocus();
        }
    }

    private void sendCaption() {
        if (captionListener.isPresent()) {
            captionListener.get().onString(getCaption());
        }
    }

    public String getCaption() {
        // The empty check runs before trimming, so "  " returns "" rather than null, while an
        // empty box returns null.
        if (captionInput.getText().toString().isEmpty()){
            return null;
        }
        return captionInput.getText().toString().trim();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // s is the whole text, so its length is the current character count; 40 characters shows
        // 210.
        int caretPos = s.length();
        characterCount.setText(Integer.toString(250 - caretPos));
    }

    public void setCaptionListener(final StringListener captionListener) {
        // fromNullable means passing null clears any earlier listener.
        this.captionListener = Optional.fromNullable(captionListener);
    }

    @Override
    public void onEvent() {
        sendCaption();
    }
}
