/*
 * Forwards clicks to SearchBFFActivity.onCancelClicked, which acts as Back; instances come only
 * from the static factory because the constructor is private.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.view.View;

final class SearchBFFCancelListener implements View.OnClickListener {
    private final SearchBFFActivity activity;

    private SearchBFFCancelListener(SearchBFFActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchBFFActivity activity) {
        return new SearchBFFCancelListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClicked(view);
    }
}
