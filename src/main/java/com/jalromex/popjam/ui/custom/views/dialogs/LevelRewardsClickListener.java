/*
 * Forwards a click to the given LevelRewardsDialog's onOkClicked with the clicked view; create
 * returns a new instance for each call.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.view.View;

final class LevelRewardsClickListener implements View.OnClickListener {
    private final LevelRewardsDialog dialog;

    private LevelRewardsClickListener(LevelRewardsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each instance stays tied to the one dialog it was created for.
     */
    public static View.OnClickListener create(LevelRewardsDialog dialog) {
        return new LevelRewardsClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onOkClicked(view);
    }
}
