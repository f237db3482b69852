/*
 * Click listener bound to one MainTabActivity, built only through of(). Every click is forwarded
 * with its view to that activity's onSearchClick.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.view.View;

final class MainTabClickListener implements View.OnClickListener {

    private final MainTabActivity activity;

    private MainTabClickListener(MainTabActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(MainTabActivity activity) {
        return new MainTabClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClick(view);
    }
}
