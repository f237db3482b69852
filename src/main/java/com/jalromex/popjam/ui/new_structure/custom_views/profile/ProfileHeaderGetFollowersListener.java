package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ProfileHeaderView.onGetFollowersClick for the captured
 * header view. Instances come only from create.
 */
final class ProfileHeaderGetFollowersListener implements View.OnClickListener {
    private final ProfileHeaderView headerView;

    private ProfileHeaderGetFollowersListener(ProfileHeaderView headerView) {
        this.headerView = headerView;
    }

    public static View.OnClickListener create(ProfileHeaderView headerView) {
        return new ProfileHeaderGetFollowersListener(headerView);
    }

    @Override
    public void onClick(final View v) {
        headerView.onGetFollowersClick(v);
    }
}
