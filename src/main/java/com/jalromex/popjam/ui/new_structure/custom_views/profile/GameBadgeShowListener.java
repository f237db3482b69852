package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards clicks to the given badge button's onShowBadgeClick. The constructor is private, so
 * instances come only from create.
 */
final class GameBadgeShowListener implements View.OnClickListener {
    private final GameBadgeButtonView badgeButton;

    private GameBadgeShowListener(GameBadgeButtonView badgeButton) {
        this.badgeButton = badgeButton;
    }

    public static View.OnClickListener create(GameBadgeButtonView badgeButton) {
        return new GameBadgeShowListener(badgeButton);
    }

    @Override
    public void onClick(final View v) {
        badgeButton.onShowBadgeClick(v);
    }
}
