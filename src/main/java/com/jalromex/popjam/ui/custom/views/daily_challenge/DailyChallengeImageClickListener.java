/*
 * Forwards a click on the challenge image to DailyChallengeView.onImageClicked with the FeedPost
 * fixed at creation. setFeedPost installs a fresh listener for each bound post, replacing the
 * previous one on the image cell.
 */
package com.jalromex.popjam.ui.custom.views.daily_challenge;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class DailyChallengeImageClickListener implements View.OnClickListener {

    private final DailyChallengeView challengeView;
    private final FeedPost post;

    private DailyChallengeImageClickListener(DailyChallengeView challengeView, FeedPost post) {
        this.challengeView = challengeView;
        this.post = post;
    }

    public static View.OnClickListener create(DailyChallengeView challengeView, FeedPost post) {
        return new DailyChallengeImageClickListener(challengeView, post);
    }

    @Override
    public void onClick(View v) {
        challengeView.onImageClicked(post, v);
    }
}
