/*
 * Forwards each quit-dialog click, with its button id, to the activity's package-private
 * onQuitDialogClick, which decides whether to quit.
 */
package com.jalromex.popjam.ui.new_structure.activity.challenge;

import android.content.DialogInterface;

final class QuitDialogClickListener implements DialogInterface.OnClickListener {

    private final ChallengeShareToFeedActivity activity;

    private QuitDialogClickListener(ChallengeShareToFeedActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener bound to the given activity.
     */
    public static DialogInterface.OnClickListener create(ChallengeShareToFeedActivity activity) {
        return new QuitDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onQuitDialogClick(dialog, which);
    }

}
