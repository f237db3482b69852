/*
 * Forwards a click on the daily challenge close button to DailyChallengeView.onCloseClicked,
 * passing along the context captured when the listener was made. The view creates this listener in
 * its constructor through create.
 */
package com.jalromex.popjam.ui.custom.views.daily_challenge;

import android.content.Context;
import android.view.View;

final class DailyChallengeCloseClickListener implements View.OnClickListener {

    private final DailyChallengeView challengeView;
    private final Context context;

    private DailyChallengeCloseClickListener(DailyChallengeView challengeView, Context context) {
        this.challengeView = challengeView;
        this.context = context;
    }

    public static View.OnClickListener create(DailyChallengeView challengeView, Context context) {
        return new DailyChallengeCloseClickListener(challengeView, context);
    }

    @Override
    public void onClick(View v) {
        challengeView.onCloseClicked(context, v);
    }
}
