package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards clicks to onStarClick of the captured header view. The constructor is private,
 * so instances come only from create.
 */
final class ProfileHeaderStarListener implements View.OnClickListener {
    private final ProfileHeaderView headerView;

    private ProfileHeaderStarListener(ProfileHeaderView headerView) {
        this.headerView = headerView;
    }

    public static View.OnClickListener create(ProfileHeaderView headerView) {
        return new ProfileHeaderStarListener(headerView);
    }

    @Override
    public void onClick(final View v) {
        headerView.onStarClick(v);
    }
}
