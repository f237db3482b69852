package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import com.google.android.exoplayer2.ui.PlaybackControlView;

/**
 * Relays the player controls' visibility value, a View visibility constant, straight to
 * setControlsVisibility on the player view.
 */
final class FeedVideoPlaybackListener implements PlaybackControlView.VisibilityListener {
    private final FeedVideoPlayerView view;

    private FeedVideoPlaybackListener(FeedVideoPlayerView view) {
        this.view = view;
    }

    public static PlaybackControlView.VisibilityListener create(FeedVideoPlayerView view) {
        return new FeedVideoPlaybackListener(view);
    }

    @Override
    public void onVisibilityChange(int visibility) {
        view.setControlsVisibility(visibility);
    }
}
