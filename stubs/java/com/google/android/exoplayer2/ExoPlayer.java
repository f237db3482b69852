/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * The player interface: its listener hears the state changes a SimpleExoPlayer reports.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onTimelineChanged(Timeline timeline, Object manifest);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();
    }
}
