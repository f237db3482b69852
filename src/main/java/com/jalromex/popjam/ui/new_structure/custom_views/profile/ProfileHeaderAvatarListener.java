package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to ProfileHeaderView.onAvatarClick for the captured
 * header view. Instances come only from create.
 */
final class ProfileHeaderAvatarListener implements View.OnClickListener {
    private final ProfileHeaderView headerView;

    private ProfileHeaderAvatarListener(ProfileHeaderView headerView) {
        this.headerView = headerView;
    }

    public static View.OnClickListener create(ProfileHeaderView headerView) {
        return new ProfileHeaderAvatarListener(headerView);
    }

    @Override
    public void onClick(final View v) {
        headerView.onAvatarClick(v);
    }
}
