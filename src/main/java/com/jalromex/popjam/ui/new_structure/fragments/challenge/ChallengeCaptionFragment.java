/*
 * Collects a caption for a challenge. It shows a text field with a live count of characters left,
 * a done button, and optional suggestions in a list view handed in from outside. Results go to one
 * optional StringListener. The done button sends the trimmed caption through onString, while
 * hiding the fragment or a keyboard event sends onFinished without text. The submitted flag
 * records whether either happened. It starts true, turns false once the view is built, and owners
 * can read or reset it.
 */
package com.jalromex.popjam.ui.new_structure.fragments.challenge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.SuggestionsController;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.ui.new_structure.listeners.VoidListener;
import com.superawesome.popjamapac.R;

public final class ChallengeCaptionFragment extends Fragment implements TextWatcher, VoidListener {

    private SuggestionsController suggestionsController;
    private JCEditText captionInput;
    private JCTextView characterCount;
    private Optional<StringListener> captionListener = Optional.absent();
    private ListView listView;
    private boolean submitted = true;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_add_caption_layout, container, false);

        captionInput = (JCEditText) view.findViewById(R.id.mChallengeCaptionInput);
        characterCount = (JCTextView) view.findViewById(R.id.mChallengeCharacterCount);
        final MCButton done = (MCButton) view.findViewById(R.id.mChallengeDoneBtn);

        done.setOnClickListener(this::onDoneClicked);

        captionInput.addTextChangedListener(this);
        captionInput.setKeyboardListener(this);

        // The list view can arrive before or after the view is built. This branch handles "before"
        // and setListView handles "after", so a controller gets created either way.
        if (listView != null) {
            suggestionsController = SuggestionsController.create(getActivity(), listView, captionInput);
        }

        submitted = false;
        return view;

    }

    private void onDoneClicked(final View view) {
        submit();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding with a listener set counts as finishing. Showing again puts focus back in the
        // caption box.
        if (hidden && captionListener.isPresent()) {
            submitted = true;
            captionListener.get().onFinished();
        } else if (!hidden) {
            captionInput.requestFocus();
        }
    }

    private void submit() {
        if (captionListener.isPresent()) {
            submitted = true;
            captionListener.get().onString(getCaption());
        }
    }

    /**
     * Returns null only for a completely empty field. Any other text comes back trimmed, so "  hi
     * " gives "hi" and spaces alone give an empty string.
     */
    public String getCaption() {
        if (captionInput.getText().toString().isEmpty()) {
            return null;
        } else {
            return captionInput.getText().toString().trim();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // empty
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // charSequence holds the whole text after the change, not just the edited part.
        final int actualLength = charSequence.length();
        // Limit of 120 characters (the input's maxLength). For example, 30 typed shows 90.
        final int charRemaining = 120 - actualLength;
        characterCount.setText(Integer.toString(charRemaining));
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // empty
    }

    public void setCaptionListener(final StringListener listener) {
        // Passing null clears the listener. After that, submit, hiding and keyboard events report
        // nothing and leave submitted unchanged.
        this.captionListener = Optional.fromNullable(listener);
    }

    @Override
    public void onEvent() {
        if (captionListener.isPresent()) {
            submitted = true;
            captionListener.get().onFinished();
        }
    }

    public void setListView(final ListView listView) {
        this.listView = listView;
        // Creates the controller only once, and only while the fragment is attached, since the
        // controller needs the activity.
        if (suggestionsController == null && isAdded()) {
            suggestionsController = SuggestionsController.create(getActivity(), listView, captionInput);
        }
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(final boolean submitted) {
        this.submitted = submitted;
    }
}
