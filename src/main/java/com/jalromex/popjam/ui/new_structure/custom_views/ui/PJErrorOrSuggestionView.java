/*
 * Inflates an error text and a suggestions list into itself, starts hidden, and becomes visible
 * whenever an error is set. Each call to setErrorWithSuggestions rebuilds one tappable row per
 * suggestion, and clearError empties both parts and hides the whole view. The listener is read
 * when a row is tapped, so setting it after the rows exist still takes effect.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superawesome.popjamapac.R;

import java.util.List;

/**
 * Shows a field's error message under it, optionally with names the server suggests instead.
 * Tapping a suggestion hands it to the SuggestionListener set with setICallback.
 */
public class PJErrorOrSuggestionView extends LinearLayout {

    public interface SuggestionListener {
        void onSuggestion(String suggestion);
    }

    private final TextView errorText;
    private final LinearLayout suggestionsLayout;
    private SuggestionListener callback;

    public PJErrorOrSuggestionView(Context context) {
        this(context, null);
    }

    public PJErrorOrSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated children are added straight into this layout and
        // the findViewById calls below search its own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_error_or_suggestion, this, true);
        errorText = (TextView) findViewById(R.id.mErrorText);
        suggestionsLayout = (LinearLayout) findViewById(R.id.mSuggestionsLayout);
        // Starts hidden and empty until an error is set.
        clearError();
    }

    public void setICallback(SuggestionListener callback) {
        this.callback = callback;
    }

    public void setError(String error) {
        setErrorWithSuggestions(error, null);
    }

    /**
     * Replaces the message and any earlier suggestions. A null or empty list shows the message
     * alone.
     */
    public void setErrorWithSuggestions(String error, List<String> suggestions) {
        errorText.setText(error);
        suggestionsLayout.removeAllViews();
        if (suggestions != null) {
            for (final String suggestion : suggestions) {
                // attachToRoot is false so the row gets the list's layout params without being
                // added yet; addView below adds it.
                TextView item = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_name_suggestion, suggestionsLayout, false);
                item.setText(suggestion);
                // Each row captures its own final suggestion string, so tapping the third row
                // reports the third suggestion; a null callback makes taps do nothing.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.onSuggestion(suggestion);
                        }
                    }
                });
                suggestionsLayout.addView(item);
            }
        }
        // Hides the suggestions area when no rows were added, as after setError or an empty list.
        suggestionsLayout.setVisibility(suggestionsLayout.getChildCount() > 0 ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void clearError() {
        errorText.setText(null);
        suggestionsLayout.removeAllViews();
        setVisibility(GONE);
    }
}
