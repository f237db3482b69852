/*
 * Forwards each list item click to the activity's onResultClick, passing parent, view, position
 * and row id unchanged, so the activity holds all result-selection logic; build it through create.
 */
package com.jalromex.popjam.ui.find_user;

import android.view.View;
import android.widget.AdapterView;

final class JellyShakeItemClickListener implements AdapterView.OnItemClickListener {
    private final JellyShakeActivity activity;

    private JellyShakeItemClickListener(final JellyShakeActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(final JellyShakeActivity activity) {
        return new JellyShakeItemClickListener(activity);
    }

    @Override
    public void onItemClick (final AdapterView parent, final View view, final int position, final long id) {
        activity.onResultClick(parent, view, position, id);
    }
}
