/*
 * Forwards clicks to SearchUsernameActivity.onCancelClicked, which acts as Back; instances come
 * only from the static factory because the constructor is private.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.view.View;

final class SearchUsernameCancelListener implements View.OnClickListener {
    private final SearchUsernameActivity activity;

    private SearchUsernameCancelListener(SearchUsernameActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchUsernameActivity activity) {
        return new SearchUsernameCancelListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClicked(view);
    }
}
