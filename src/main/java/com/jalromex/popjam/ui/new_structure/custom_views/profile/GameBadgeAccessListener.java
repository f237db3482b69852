package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to GameBadgeButtonView.onGetBadgesClick for the captured
 * badge button. Instances come only from create.
 */
final class GameBadgeAccessListener implements View.OnClickListener {
    private final GameBadgeButtonView badgeButton;

    private GameBadgeAccessListener(GameBadgeButtonView badgeButton) {
        this.badgeButton = badgeButton;
    }

    public static View.OnClickListener create(GameBadgeButtonView badgeButton) {
        return new GameBadgeAccessListener(badgeButton);
    }

    @Override
    public void onClick(final View v) {
        badgeButton.onGetBadgesClick(v);
    }
}
