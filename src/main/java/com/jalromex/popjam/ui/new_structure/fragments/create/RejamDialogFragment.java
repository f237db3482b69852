/*
 * Shows a full-screen dialog that cannot be cancelled, where the user types a caption when
 * rejamming a post. A header line is filled from string resources, hashtag suggestions are
 * attached, the input's touch area is enlarged and the keyboard opens once the view is laid out.
 * The done button hides the keyboard, sends the trimmed caption to an optional StringListener and
 * dismisses. The back key dismisses without sending anything. A counter shows how many of 50
 * characters are left.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.SuggestionsController;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.utils.TouchAreaExpander;
import com.superawesome.popjamapac.R;

public class RejamDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, TextWatcher, View.OnClickListener {

    private JCTextView reJammedByView;
    private JCTextView characterCount;
    private JCEditText captionInput;
    private Optional<StringListener> captionListener = Optional.absent();
    private Button doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Make it full screen
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
        // The dialog cannot be cancelled, so back is handled only by onKey below, which dismisses
        // without sending a caption.
        setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the dialog layout
        View rootView = inflater.inflate(R.layout.fragment_rejam_layout, container);
        reJammedByView = (JCTextView) rootView.findViewById(R.id.mReJammedByTextView);
        captionInput = (JCEditText) rootView.findViewById(R.id.mReJamCaptionInput);
        captionInput.addTextChangedListener(this);

        characterCount = (JCTextView) rootView.findViewById(R.id.mReJamCharacterCount);
        doneButton = (Button) rootView.findViewById(R.id.mReJamDoneBtn);
        doneButton.setOnClickListener(this);

        // Key events on the dialog window, including back, are routed to onKey.
        getDialog().setOnKeyListener(this);
        setReJammedByText();

        ListView hashtagList = (ListView) rootView.findViewById(R.id.mHashtagList);
        // Hashtag suggestions are driven by what is typed in captionInput.
        SuggestionsController.create(getActivity(), hashtagList, captionInput);

        // Enlarges captionInput's touch area by 100 above and 100 below, within the root view that
        // has id rejam_dialog_root_view.
        TouchAreaExpander.Builder.forView(captionInput)
        .setParentView(rootView.findViewById(R.id.rejam_dialog_root_view))
        .setTop(100)
        .setBottom(100).build();

         return rootView;
    }

    private void setReJammedByText() {
        Preconditions.checkNotNull(reJammedByView, "TextView cannot be null!");
        // The rejammed_by_text format string is filled with the string resource named you.
        reJammedByView.setText(String.format(getString(R.string.rejammed_by_text), getString(R.string.you)));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed and closes the dialog; any typed caption is dropped because
        // submit is never called.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            getDialog().dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Set in onStart, when the dialog's window exists, so the dialog fills the screen both
            // ways.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted to captionInput's queue so the keyboard request runs after the view has been
        // attached and laid out.
        postShowKeyboard();
    }

    private void postShowKeyboard() {
        captionInput.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });
    }

    final void showKeyboard() {
        // getActivity is used here, so this must run while the fragment is attached.
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(captionInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void postHideKeyboard() {
        captionInput.post(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        });
    }

    final void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from captionInput, so this works only while the input is still
        // attached to its window.
        keyboard.hideSoftInputFromWindow(captionInput.getWindowToken(), 0);
    }

    @Override
    public void onClick(final View v) {
        if(v.getId() == R.id.mReJamDoneBtn) {
            submit();
        }
    }

    private void submit() {
        // Hidden now, while the input is still attached to its window, before dismiss() below.
        hideKeyboard();
        if (captionListener.isPresent()) {
            // An empty box sends null; the dialog is dismissed afterwards either way.
            captionListener.get().onString(getCaption());
        }
        this.getDialog().dismiss();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int caretPos = s.length();
        // Shows 50 minus the current length; 12 characters shows 38, and text longer than 50 gives
        // a negative number.
        characterCount.setText(Integer.toString(50 - caretPos));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no op
    }

    public String getCaption() {
        // The empty check runs before trimming, so whitespace-only text returns "" rather than
        // null.
        if (captionInput.getText().toString().isEmpty()){
            return null;
        }
        return captionInput.getText().toString().trim();
    }

    public void setCaptionListener(StringListener captionListener) {
        // Passing null clears any earlier listener, so submit then only hides the keyboard and
        // dismisses.
        this.captionListener = Optional.fromNullable(captionListener);
    }

}
