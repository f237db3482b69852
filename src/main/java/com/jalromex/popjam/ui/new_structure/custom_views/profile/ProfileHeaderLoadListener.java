package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;

/**
 * Calls refreshStats on the captured header view when loading reports it has finished. Instances
 * come only from create.
 */
final class ProfileHeaderLoadListener implements LoadListener {
    private final ProfileHeaderView headerView;

    private ProfileHeaderLoadListener(ProfileHeaderView headerView) {
        this.headerView = headerView;
    }

    public static LoadListener create(ProfileHeaderView headerView) {
        return new ProfileHeaderLoadListener(headerView);
    }

    @Override
    public void onFinished() {
        headerView.refreshStats();
    }

}
