/*
 * Passes each list row click, with every argument unchanged, to the activity's package-private
 * onFollowerClicked. Instances are made only through create.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickForwarder implements AdapterView.OnItemClickListener {

    private final FollowerListActivity activity;

    private ItemClickForwarder(final FollowerListActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(final FollowerListActivity activity) {
        return new ItemClickForwarder(activity);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        activity.onFollowerClicked(parent, view, position, id);
    }
}
